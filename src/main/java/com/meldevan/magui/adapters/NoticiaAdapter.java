/*
 * Builds news-feed rows from the given layout resource, filling the title and date TextViews and
 * loading the photo URL with Ion, with a default drawable while loading and on failure.
 */
package com.meldevan.magui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.meldevan.magui.R;
import com.meldevan.magui.modelos.Noticia;

import java.util.ArrayList;

/**
 * Filas del feed de noticias: foto, título y fecha.
 */
public class NoticiaAdapter extends ArrayAdapter<Noticia> {
    /**
     * The layout that getView inflates; it must contain the titulo, fecha and foto views.
     */
    private int layout;

    public NoticiaAdapter(Context context, int resource, ArrayList<Noticia> noticias) {
        super(context, resource, noticias);
        layout = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it comes, so every field is overwritten on each call. Only a
        // null convertView inflates a new row, which takes parent's layout params but is not added
        // to parent.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        Noticia noticia = getItem(position);
        ((TextView) view.findViewById(R.id.titulo)).setText(noticia.getTitulo());
        ((TextView) view.findViewById(R.id.fecha)).setText(noticia.getFecha());
        Ion.with((ImageView) view.findViewById(R.id.foto)).placeholder(R.drawable.imagendefault)
                .error(R.drawable.imagendefault).load(noticia.getFoto());
        return view;
    }
}
