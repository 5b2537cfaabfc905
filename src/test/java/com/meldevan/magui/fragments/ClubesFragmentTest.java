/*
 * Tests the news feed fragment against the stub backend. Loading shows three rows and hides the
 * progress view, and a row opens the stored-news detail. A subaction with no data shows the
 * no-news label, and the feed fills again after the activity is recreated.
 */
package com.meldevan.magui.fragments;

import static com.meldevan.magui.Pruebas.arrancar;
import static com.meldevan.magui.Pruebas.contenido;
import static com.meldevan.magui.Pruebas.esperar;
import static com.meldevan.magui.Pruebas.mostrar;
import static com.meldevan.magui.Pruebas.pulsar;
import static com.meldevan.magui.Pruebas.texto;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.meldevan.magui.R;
import com.meldevan.magui.activities.DetalleNoticiaActivity;
import com.meldevan.magui.activities.InicioActivity;
import com.meldevan.magui.stubs.ServidorBackend;
import com.meldevan.magui.utilities.DBHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ClubesFragmentTest {

    @Test
    public void elFeedGuardaYListaLasNoticiasYAbreSuDetalle() throws Exception {
        InicioActivity a = arrancar();
        ListView lista = abrirFeed(a);
        assertEquals(View.GONE, ((View) lista.getParent()).findViewById(R.id.progress).getVisibility());
        // Row 1 is built directly from the adapter, so its text can be read without laying out or
        // scrolling the list.
        View fila = lista.getAdapter().getView(1, null, lista);
        assertEquals("Refuerzo para el plantel", texto(fila, R.id.titulo));
        assertEquals("15.12.2026 | 09:05", texto(fila, R.id.fecha));

        // The click's intent is captured instead of launched. Building DetalleNoticiaActivity with
        // it makes the detail read the item back from the database by its id extra.
        lista.performItemClick(fila, 1, 1);
        Intent i = shadowOf(a).getNextStartedActivity();
        View d = Robolectric.buildActivity(DetalleNoticiaActivity.class, i).setup().get().getWindow().getDecorView();
        assertEquals("Refuerzo para el plantel", texto(d, R.id.titulo));
        assertEquals("Mercado", texto(d, R.id.titulo2));
        assertEquals("15.12.2026 | 09:05", texto(d, R.id.fecha));
        assertEquals("El club anunció su primer refuerzo.", texto(d, R.id.descripcion));

        // Loading the feed again must leave three stored news, not six, so each load has to
        // replace the table's rows.
        abrirFeed(a);
        assertEquals(3, new DBHandler(a, null, null, 2).getNoticias().size());
    }

    @Test
    public void sinRespuestaDelBackendMuestraQueNoHayNoticias() throws Exception {
        // The subaction "sin_datos" gets no news from the backend, so the empty label must appear
        // and the progress view must hide.
        View v = mostrar(arrancar(), new ClubesFragment("sin_datos")).getView();
        esperar(() -> v.findViewById(R.id.noNoticias).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, v.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void elFeedSeRecreaTrasRotarLaPantalla() throws Exception {
        ServidorBackend.iniciar();
        ActivityController<InicioActivity> c = Robolectric.buildActivity(InicioActivity.class).setup();
        abrirFeed(c.get());
        // recreate passes saved state, so InicioActivity keeps the feed fragment instead of
        // opening home, and the test waits for its list to fill again.
        c.recreate();
        ListView lista = (ListView) contenido(c.get()).getView().findViewById(R.id.noticias);
        esperar(() -> lista.getAdapter().getCount() == 3);
    }

    private static ListView abrirFeed(InicioActivity a) throws Exception {
        ListView lista = (ListView) pulsar(a, R.id.btnnoticias).getView().findViewById(R.id.noticias);
        esperar(() -> lista.getAdapter().getCount() == 3);
        return lista;
    }
}
