/*
 * News list fetched for a given sub-action and cached in the local database before it is
 * displayed. onCreate restores the sub-action from the arguments, clears stored news and starts
 * the request, and the view shows an empty list and a progress bar meanwhile. The response handler
 * stores each parsed item, then refreshNoticias reloads the list from the database. Clicking a row
 * opens the detail activity with that row's stored id, and on failure the progress bar hides and
 * the no-news label shows.
 */
package com.meldevan.magui.fragments;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.meldevan.magui.R;
import com.meldevan.magui.activities.DetalleNoticiaActivity;
import com.meldevan.magui.adapters.NoticiaAdapter;
import com.meldevan.magui.modelos.Noticia;
import com.meldevan.magui.services.ServicesRestCliente;
import com.meldevan.magui.utilities.DBHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClubesFragment extends Fragment {
    private NoticiaAdapter notiAdapter ;
    private ArrayList<Noticia> noticias = new ArrayList<>();
    private ListView lista;
    DBHandler dbh;
    ProgressBar progressBar;
    TextView noNoticias;
    String urlSubAction;

    /**
     * Empty constructor the system uses to re-create the fragment; the sub-action comes back from
     * the arguments.
     */
    public ClubesFragment(){
    }

    /**
     * Puts the sub-action in the arguments as well as the field, because onCreate reads it back
     * from the arguments, which survive re-creation through the empty constructor.
     */
    public ClubesFragment(String subAction){
        urlSubAction = subAction;
        Bundle args = new Bundle();
        args.putString("subAction", subAction);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        urlSubAction = getArguments().getString("subAction");
        dbh = new DBHandler(getActivity(),null,null,2);
        // Stored news are deleted before the request, so refreshNoticias later reads back what
        // this response inserted.
        dbh.deleteNoticias();

        ServicesRestCliente.getNoticias(urlSubAction,response);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.clubes_frag_layout,container,false);
        lista = (ListView) view.findViewById(R.id.noticias);
        progressBar = (ProgressBar)view.findViewById(R.id.progress);
        noNoticias = (TextView)view.findViewById(R.id.noNoticias);
        return view;
    }


    private void refreshNoticias() {
        // Reassigns the field, so the click listener below reads the freshly loaded list at click
        // time, and the caller's isEmpty check sees the new size.
        noticias = dbh.getNoticias();
        try {
            notiAdapter = new NoticiaAdapter(getActivity(), R.layout.noticia_item, noticias);
            lista.setAdapter(notiAdapter);
            lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

                    Intent i = new Intent(getActivity(), DetalleNoticiaActivity.class);
                    // The row position indexes the same list the adapter was built on, so the id
                    // passed is that row's stored id.
                    i.putExtra("id",noticias.get(pos).getId() );
                    getActivity().startActivity(i);
                }
            });
        }
        catch (Exception e){
            // A failure while building the adapter or setting the listener is only logged, and the
            // list keeps its earlier adapter.
            e.printStackTrace();
        }


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaches an adapter over the still-empty list so the ListView has one before the
        // response arrives; refreshNoticias replaces it later.
        notiAdapter = new NoticiaAdapter(getActivity(), R.layout.noticia_item, noticias);
        lista.setAdapter(notiAdapter);


    }

    private AsyncHttpResponseHandler response = new AsyncHttpResponseHandler(){
        @Override
        public void onSuccess(String codigo) {
            try{
                JSONObject obj = new JSONObject(codigo);
                JSONArray arrayNoticias = obj.getJSONArray("response");
                // Each item is parsed in its own try, so a malformed entry is skipped while the
                // others are still inserted.
                for (int indice = 0;indice < arrayNoticias.length();indice++){
                    try{
                        JSONObject laNoticia = arrayNoticias.getJSONObject(indice);
                        ContentValues cv = new ContentValues();
                        // JSON keys map to database columns: id to id_server, category to titulo2,
                        // text to titulo3, link to URL and image to foto.
                        cv.put("id_server",laNoticia.getString("id"));
                        cv.put("titulo",laNoticia.getString("title"));
                        cv.put("titulo2",laNoticia.getString("category"));
                        cv.put("titulo3",laNoticia.getString("text"));
                        cv.put("descripcion", laNoticia.getString("description"));
                        cv.put("URL",laNoticia.getString("link") );
                        cv.put("foto", laNoticia.getString("image"));
                        // pubDate is split as "yyyy-MM-dd HH:mm:ss" and rebuilt as "dd.MM.yyyy |
                        // HH:mm". A missing part throws and skips this item only.
                        String[] fecha = laNoticia.getString("pubDate").split(" ")[0].split("-");
                        String[] tiempo = laNoticia.getString("pubDate").split(" ")[1].split(":");
                        String laFecha = fecha[2]+"."+fecha[1]+"."+fecha[0]+" | "+tiempo[0]+":"+tiempo[1];
                        cv.put("fecha",laFecha);
                        dbh.insertNoticia(cv);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            finally{

                // finally runs after full or partial parses, so the list shows whatever was stored
                // and the no-news label shows only when nothing was.
                refreshNoticias();
                progressBar.setVisibility(View.GONE);
                noNoticias.setVisibility(noticias.isEmpty() ? View.VISIBLE : View.GONE);

            }
        }

        @Override
        public void onFailure(Throwable throwable) {
            throwable.printStackTrace();
            progressBar.setVisibility(View.GONE);
            // The list is not refreshed on failure, so the adapter set in onViewCreated stays and
            // the list shows empty.
            noNoticias.setVisibility(View.VISIBLE);
        }
    };
}
