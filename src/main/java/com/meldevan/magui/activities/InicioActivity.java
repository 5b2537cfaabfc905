/*
 * Hosts one fragment container and swaps it between home, the news feed and settings. The three
 * on* methods are View click callbacks; each builds a fresh fragment and hands it to mostrar,
 * which replaces whatever the container held.
 */
package com.meldevan.magui.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meldevan.magui.R;
import com.meldevan.magui.fragments.AjustesFragment;
import com.meldevan.magui.fragments.ClubesFragment;
import com.meldevan.magui.fragments.HomeProgramaFragment;

/**
 * Arranque de la app: abre el carrusel de inicio y cambia el contenedor a noticias o ajustes.
 */
public class InicioActivity extends FragmentActivity {

    /**
     * Sub-acción del feed de noticias de la app.
     */
    public static final String NOTICIAS_SUBACCION = "noticias";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inicio_layout);
        // Al recrearse (por ejemplo al rotar), el contenedor ya trae el fragmento que se mostraba.
        if (savedInstanceState == null) {
            mostrar(new HomeProgramaFragment());
        }
    }

    public void onInicio(View v) {
        mostrar(new HomeProgramaFragment());
    }

    public void onNoticias(View v) {
        // ClubesFragment receives the subaction string; the tests pass a different one to get a
        // feed with no news.
        mostrar(new ClubesFragment(NOTICIAS_SUBACCION));
    }

    public void onAjustes(View v) {
        mostrar(new AjustesFragment());
    }

    private void mostrar(Fragment fragmento) {
        // commit only queues the swap for a later pass of the main loop, which is why the tests
        // call executePendingTransactions before they inspect the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.contenedor, fragmento).commit();
    }
}
