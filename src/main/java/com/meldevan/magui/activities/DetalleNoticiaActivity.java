/*
 * Shows one news item. onCreate inflates the detail layout, gets the item from getNoticia, copies
 * each field into its TextView and loads the photo URL with Ion. Subclasses override getNoticia
 * only to change where the item comes from.
 */
package com.meldevan.magui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.meldevan.magui.R;
import com.meldevan.magui.modelos.Noticia;
import com.meldevan.magui.utilities.DBHandler;

/**
 * Detalle de una noticia guardada, buscada por el extra "id".
 */
public class DetalleNoticiaActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detalle_noticia);
        Noticia noticia = getNoticia();
        ((TextView) findViewById(R.id.titulo)).setText(noticia.getTitulo());
        ((TextView) findViewById(R.id.titulo2)).setText(noticia.getTitulo2());
        ((TextView) findViewById(R.id.titulo3)).setText(noticia.getTitulo3());
        ((TextView) findViewById(R.id.fecha)).setText(noticia.getFecha());
        ((TextView) findViewById(R.id.descripcion)).setText(noticia.getDescripcion());
        ((TextView) findViewById(R.id.link)).setText(noticia.getLink());
        Ion.with((ImageView) findViewById(R.id.foto)).placeholder(R.drawable.imagendefault)
                .error(R.drawable.imagendefault).load(noticia.getFoto());
    }

    protected Noticia getNoticia() {
        DBHandler dbh = new DBHandler(this, null, null, 2);
        // The "id" extra holds the server id. A missing extra queries -1, and when no row matches,
        // DBHandler.getNoticia throws instead of returning null.
        Noticia noticia = dbh.getNoticia(getIntent().getLongExtra("id", -1));
        dbh.close();
        return noticia;
    }
}
