/*
 * Shared helpers for the Robolectric tests. arrancar starts the stub backend and the home screen,
 * and esperar polls a condition while advancing the main looper. pulsar, mostrar and contenido
 * drive and read the fragment container. Fragment swaps are forced with
 * executePendingTransactions, so the returned fragment already has its view.
 */
package com.meldevan.magui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.meldevan.magui.activities.InicioActivity;
import com.meldevan.magui.stubs.ServidorBackend;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Lo común de las pruebas: el backend de stubs/, el arranque de la app y la espera de respuestas.
 */
public class Pruebas {

    /** Arranca el backend y la app, y espera a que el carrusel de inicio reciba los destacados. */
    public static InicioActivity arrancar() throws Exception {
        ServidorBackend.iniciar();
        InicioActivity a = Robolectric.buildActivity(InicioActivity.class).setup().get();
        // A non-null adapter on the carousel pager is taken as the sign that the featured items
        // have arrived.
        ViewPager pager = (ViewPager) contenido(a).getView().findViewById(R.id.pagerdesta);
        esperar(() -> pager.getAdapter() != null);
        return a;
    }

    /** Deja correr el hilo principal, con su reloj, hasta que se cumpla la condición. */
    public static void esperar(BooleanSupplier condicion) throws InterruptedException {
        // Runs up to 200 rounds of 20 ms. The real sleep lets background HTTP threads progress,
        // and idleFor runs the main-thread tasks that fall due. That gives about 4 s of each kind
        // of time before the final assert fails.
        for (int i = 0; i < 200 && !condicion.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condicion.getAsBoolean());
    }

    public static Fragment pulsar(InicioActivity a, int boton) {
        // The click runs the activity's handler, whose commit is only queued. Executing pending
        // transactions makes contenido return the new fragment.
        a.findViewById(boton).performClick();
        a.getSupportFragmentManager().executePendingTransactions();
        return contenido(a);
    }

    public static Fragment mostrar(InicioActivity a, Fragment fragmento) {
        a.getSupportFragmentManager().beginTransaction().replace(R.id.contenedor, fragmento).commit();
        a.getSupportFragmentManager().executePendingTransactions();
        return fragmento;
    }

    public static Fragment contenido(InicioActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.contenedor);
    }

    public static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
