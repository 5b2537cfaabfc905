/*
 * Home carousel of highlighted news and videos that advances on its own. onCreate requests the
 * highlights, and onCreateView builds the pager adapter on the child fragment manager. The
 * response handler turns each JSON item into a Noticia or Video, hands the list to the adapter and
 * shows the pager. It then starts a Handler loop in refreshDestacados that moves one page every
 * six seconds, wraps to the first page, and waits six seconds again after each scroll state
 * change. onDestroy stops the loop, clears the pager that the response handler checks, and removes
 * the page fragments.
 */
package com.meldevan.magui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.meldevan.magui.R;
import com.meldevan.magui.adapters.DestacadosAdapter;
import com.meldevan.magui.modelos.ContenidoGaleria;
import com.meldevan.magui.modelos.Noticia;
import com.meldevan.magui.modelos.Video;
import com.meldevan.magui.services.ServicesRestCliente;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeProgramaFragment extends Fragment {

    ViewPager pager;
    //adaptadores
    DestacadosAdapter adapter;
    //progreso
    ProgressBar progress;
    //handlers
    Handler handler;
    //listas y red
    private ArrayList<ContenidoGaleria> listaDestacados = new ArrayList<>();
    /**
     * Index the auto-advance loop moves to; the page change listener also overwrites it.
     */
    int currentPos = 0;

	/* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onCreate(android.os.Bundle)
	 */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServicesRestCliente.getDestacados(responseDestacados);
    }


	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_programa_frag_layout,container,false);
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        adapter = new DestacadosAdapter(getChildFragmentManager());
        pager = (ViewPager)view.findViewById(R.id.pagerdesta);
        progress = (ProgressBar)view.findViewById(R.id.progress);
        return view;
    }

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onDestroy()
	 */
    @Override
    public void onDestroy() {
        // Stops the carousel's auto-advance, which otherwise reposts itself forever.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Setting the pager to null is what tells a late response handler call to return without
        // touching any views.
        pager = null;
        try {
            // Each page fragment is removed in its own committed transaction; any exception from
            // this cleanup is swallowed so super.onDestroy() still runs.
            for (DestacadosItemFragment fragmento : adapter.getFragmentList()) {
                getFragmentManager().beginTransaction().remove(fragmento).commit();
            }
            adapter = null;

            if (this.isResumed()) {
                getFragmentManager().beginTransaction().remove(this).commit();
            }
        } catch (Exception e) {
            //do nothing
        }
        super.onDestroy();
    }


    /**
     * Obtiene los destacados (noticias y videos) y los carga en el pager.
     */
    private AsyncHttpResponseHandler responseDestacados = new AsyncHttpResponseHandler(){
        @Override
        public void onSuccess(String codigo) {
            // The screen was left before the answer arrived: onDestroy has cleared the pager.
            if (pager == null) {
                return;
            }
            try{
                JSONObject obj = new JSONObject(codigo);

                                JSONArray arrayNoticias = obj.getJSONArray("response");
                                for (int indice = 0;indice < arrayNoticias.length();indice++){
                                    try{
                                        JSONObject laNoticia = arrayNoticias.getJSONObject(indice);

                                        // Items without a type, or with a type other than 1 or 2,
                                        // are skipped without error.
                                        if (laNoticia.has("type")) {
                                            // 1 = noticia, 2 = video
                                            switch (laNoticia.getInt("type")) {
                                                case 1:
                                                    Noticia noticia = new Noticia();
                                                    // News ids arrive as strings and are parsed to long;
                                                    // a non-numeric id throws and skips this item. Video
                                                    // ids are read as int.
                                                    noticia.setId(Long.valueOf(laNoticia.getString("id")));
                                                    noticia.setDescripcion(laNoticia.getString("description"));
                                                    noticia.setFoto(laNoticia.getString("image"));
                                                    noticia.setTitulo(laNoticia.getString("title"));
                                                    noticia.setTitulo2(laNoticia.getString("category"));
                                                    noticia.setTitulo3(laNoticia.getString("text"));
                                                    noticia.setLink(laNoticia.getString("link"));
                                                    noticia.setType(1);
                                                    // Items are appended to the field, so the adapter
                                                    // receives them in response order.
                                                    listaDestacados.add(noticia);

                                                    break;
                                                case 2:
                                                    Video video = new Video();
                                                    video.setId(laNoticia.getInt("id"));
                                                    video.setTitulo(laNoticia.getString("title"));
                                                    video.setDescripcion(laNoticia.getString("description"));
                                                    video.setFoto(laNoticia.getString("image"));
                                                    video.setUrl(laNoticia.getString("url"));
                                                    video.setType(2);
                                                    listaDestacados.add(video);
                                                    break;
                                            }
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }


            }catch (Exception e){
                e.printStackTrace();
                System.out.println("noticias erro: " + e.getMessage()+e.getStackTrace());
            }

            // Runs even after a parse failure, so the pager shows whatever items were parsed
            // before it failed, possibly none.
            adapter.setContenido(listaDestacados);
            pager.setAdapter(adapter);
            progress.setVisibility(View.GONE);
            pager.setVisibility(View.VISIBLE);
            refreshDestacados();
        }

        @Override
        public void onFailure(Throwable throwable) {
            throwable.printStackTrace();
            // Only the progress bar is hidden; the pager is not shown and the loop is not started.
            progress.setVisibility(View.GONE);
        }
    };

    private void refreshDestacados(){
        final Runnable run= new Runnable() {
            @Override
            public void run() {
                try {
                    // Reposts itself first, so the loop keeps running every 6000 ms even if the
                    // page change below throws.
                    handler.postDelayed(this,6000);
                    currentPos = pager.getCurrentItem();
                    // Moves to the next page and wraps at the end: with three items, page 1 goes
                    // to 2 and page 2 goes back to 0.
                    if (currentPos < listaDestacados.size()-1){
                        currentPos++;
                    }
                    else{
                        currentPos = 0;
                    }
                    pager.setCurrentItem(currentPos);
                } catch (Exception e){

                    //here DO NOTHING
                }
            }
        };

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Scroll and selection callbacks keep currentPos on the visible page, though each
                // tick rereads it from the pager anyway.
                currentPos = position;
            }

            @Override
            public void onPageSelected(int position) {
                currentPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                currentPos = state;
                // Any scroll state change cancels the pending tick and schedules a new one 6000 ms
                // later, so a swipe restarts the six-second wait.
                handler.removeCallbacks(run);
                handler.postDelayed(run,6000);
            }
        });
        // Created right after the listener is set and before any tick; both the runnable and the
        // listener post through it.
        handler = new Handler();
        // A zero delay runs the first tick on the next loop pass, so with two or more items the
        // pager moves to page 1 right after it appears.
        handler.postDelayed(run, 0);
        pager.setVisibility(View.VISIBLE);
        progress.setVisibility(View.INVISIBLE);

    }
}
