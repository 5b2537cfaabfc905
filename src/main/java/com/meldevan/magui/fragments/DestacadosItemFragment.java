/*
 * One page of the highlights carousel, showing a news item or a video held in a ContenidoGaleria.
 * onCreateView inflates the page and fills it according to the content's type. It also sets a
 * click that opens either the video player or the news detail screen, and onViewCreated marks the
 * page as created for isCreated(). Content passed through the constructor is held only in the
 * field, so an instance made with the empty constructor shows the bare layout with no click
 * action.
 */
package com.meldevan.magui.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.koushikdutta.ion.Ion;
import com.meldevan.magui.R;
import com.meldevan.magui.activities.DetalleNoticiaDestActivity;
import com.meldevan.magui.activities.VideosYouTubeActivity;
import com.meldevan.magui.modelos.ContenidoGaleria;
import com.meldevan.magui.modelos.Noticia;
import com.meldevan.magui.modelos.Video;
import com.meldevan.magui.utilities.Extras;
import com.meldevan.magui.views.BebasNeueTextView;
import com.meldevan.magui.views.OpenSansRegularTextView;

/**
 * The lint check for fragments with a non-default constructor is suppressed because content is
 * injected through the second constructor.
 */
@SuppressLint("ValidFragment")
public class DestacadosItemFragment extends Fragment{

    private ImageView foto;
    private ImageView imagen_play;
    private BebasNeueTextView nombre;
    private OpenSansRegularTextView fecha;
    Bundle b;
    /**
     * Set only in the video branch of onCreateView; the click handler reads its URL, so it relies
     * on that binding having run first.
     */
    Video video;
    ContenidoGaleria contenido;
    private boolean isCreated = false;

    public DestacadosItemFragment() {}

    public DestacadosItemFragment(ContenidoGaleria  content) {
        this.contenido = content;
    }

	/* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onCreate(android.os.Bundle)
	 */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onResume()
	 */
    @Override
    public void onResume() {
        super.onResume();
    }

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onDestroy()
	 */
    @Override
    public void onDestroy() {

        super.onDestroy();
    }

	/* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_programa_item, container,false);
        foto = (ImageView)view.findViewById(R.id.foto);
        imagen_play = (ImageView)view.findViewById(R.id.play_imagen);
        nombre = (BebasNeueTextView)view.findViewById(R.id.nombre_prog);
        fecha = (OpenSansRegularTextView)view.findViewById(R.id.fecha_prog);
        if (contenido != null) {

            // 1 = noticia, 2 = video
            switch(contenido.getType()){
                // Type 2 is cast to Video and type 1 to Noticia; a type outside 1 and 2 leaves the
                // views as inflated, and a click then does nothing.
                case 2:
                    imagen_play.setVisibility(View.VISIBLE);
                    video = (Video)contenido;
                    // Ion loads the image asynchronously into the view, showing the default
                    // drawable while loading and when the load fails.
                    Ion.with(foto).placeholder(R.drawable.imagendefault).error(R.drawable.imagendefault)
                            .load(video.getFoto());
                    nombre.setText(video.getTitulo());
                    break;
                case 1:
                    imagen_play.setVisibility(View.GONE);
                    Noticia noticia = (Noticia)contenido;
                    Ion.with(foto).placeholder(R.drawable.imagendefault).error(R.drawable.imagendefault)
                            .load(noticia.getFoto());
                    nombre.setText(noticia.getTitulo());
                    // For news the description goes into the date field; the video branch leaves
                    // that field unset.
                    fecha.setText(noticia.getDescripcion());
                    break;
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contenido.getType() == 2) {
                        Intent i = new Intent(getActivity(), VideosYouTubeActivity.class);
                        i.putExtra(Extras.VIDEO_URL, video.getUrl());
                        getActivity().startActivity(i);


                    } else if (contenido.getType() == 1) {
                        // Every displayed field is passed as an extra, so the detail screen
                        // receives the whole item rather than a lookup key.
                        Intent i = new Intent(getActivity(), DetalleNoticiaDestActivity.class);
                        Noticia noticia = (Noticia) contenido;
                        i.putExtra("title1", noticia.getTitulo());
                        i.putExtra("title2", noticia.getTitulo2());
                        i.putExtra("title3", noticia.getTitulo3());
                        i.putExtra("description", noticia.getDescripcion());
                        i.putExtra("image", noticia.getFoto());
                        i.putExtra("link", noticia.getLink());
                        getActivity().startActivity(i);
                    }
                }
            });
        }
        return view;
    }

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onViewCreated(android.view.View, android.os.Bundle)
	 */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays true for the rest of the instance's life, because nothing here resets it when the
        // view is destroyed.
        isCreated = true;
    }

    public boolean isCreated(){
        return  isCreated;
    }
}
