/*
 * Opens the same detail screen for a featured item, building the Noticia from intent extras rather
 * than from the database.
 */
package com.meldevan.magui.activities;

import android.content.Intent;

import com.meldevan.magui.modelos.Noticia;

/**
 * Detalle de una noticia destacada, que llega entera en los extras.
 */
public class DetalleNoticiaDestActivity extends DetalleNoticiaActivity {

    @Override
    protected Noticia getNoticia() {
        Intent i = getIntent();
        // Only the extras read here are filled: fecha stays null and id stays 0, so the date
        // TextView shows empty text.
        Noticia noticia = new Noticia();
        noticia.setTitulo(i.getStringExtra("title1"));
        noticia.setTitulo2(i.getStringExtra("title2"));
        noticia.setTitulo3(i.getStringExtra("title3"));
        noticia.setDescripcion(i.getStringExtra("description"));
        noticia.setFoto(i.getStringExtra("image"));
        noticia.setLink(i.getStringExtra("link"));
        return noticia;
    }
}
