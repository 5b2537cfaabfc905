/*
 * Tests the home fragment's featured carousel against the stub backend. It checks the four items
 * and their titles, the automatic page change every six seconds, and what a news page and a video
 * page open. It also checks that leaving home stops the timer and survives a response that arrives
 * afterwards.
 */
package com.meldevan.magui.fragments;

import static com.meldevan.magui.Pruebas.arrancar;
import static com.meldevan.magui.Pruebas.contenido;
import static com.meldevan.magui.Pruebas.esperar;
import static com.meldevan.magui.Pruebas.pulsar;
import static com.meldevan.magui.Pruebas.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.meldevan.magui.R;
import com.meldevan.magui.activities.DetalleNoticiaDestActivity;
import com.meldevan.magui.activities.InicioActivity;
import com.meldevan.magui.activities.VideosYouTubeActivity;
import com.meldevan.magui.adapters.DestacadosAdapter;
import com.meldevan.magui.services.ServicesRestCliente;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class HomeProgramaFragmentTest {

    /**
     * Expected titles in backend order: index i is the title on page i.
     */
    private static final String[] TITULOS = {"Final del torneo", "Resumen de la fecha", "Nueva temporada", "Entrevista exclusiva"};

    @Test
    public void elCarruselMuestraLosDestacadosYAvanzaCadaSeisSegundos() throws Exception {
        View home = contenido(arrancar()).getView();
        ViewPager pager = (ViewPager) home.findViewById(R.id.pagerdesta);
        DestacadosAdapter adapter = (DestacadosAdapter) pager.getAdapter();
        assertEquals(4, adapter.getCount());
        // The check is "not visible" rather than GONE, so either INVISIBLE or GONE passes once
        // loading ends.
        assertNotEquals(View.VISIBLE, home.findViewById(R.id.progress).getVisibility());

        // Five steps over four pages force at least one wrap: starting at page 2, the pages go 2,
        // 3, 0, 1, 2, 3.
        for (int paso = 0; paso < 5; paso++) {
            int actual = pager.getCurrentItem();
            // Page fragments are the adapter's own instances, so the current page's view shows its
            // title.
            assertEquals(TITULOS[actual], texto(adapter.getFragmentList().get(actual).getView(), R.id.nombre_prog));
            // The page must hold still for 5 s and then reach the next index modulo 4, e.g. 3 to
            // 0, within the extra second plus esperar's polling.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(actual, pager.getCurrentItem());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            esperar(() -> pager.getCurrentItem() == (actual + 1) % 4);
        }
    }

    @Test
    public void tocarUnaNoticiaAbreSuDetalleYUnVideoLoReproduce() throws Exception {
        InicioActivity a = arrancar();
        ViewPager pager = (ViewPager) contenido(a).getView().findViewById(R.id.pagerdesta);
        DestacadosAdapter adapter = (DestacadosAdapter) pager.getAdapter();
        // Las páginas 0 (noticia 101) y 1 (video 201) están creadas tras el primer avance.
        View noticia = ((ViewGroup) adapter.getFragmentList().get(0).getView()).getChildAt(0);
        View video = ((ViewGroup) adapter.getFragmentList().get(1).getView()).getChildAt(0);
        // The play icon is hidden on the news page and shown on the video page. A news page's
        // fecha_prog shows its description.
        assertEquals(View.GONE, noticia.findViewById(R.id.play_imagen).getVisibility());
        assertEquals("La final se transmite el domingo a las 20 h.", texto(noticia, R.id.fecha_prog));
        assertEquals(View.VISIBLE, video.findViewById(R.id.play_imagen).getVisibility());

        // Clicking the page's first child starts an activity whose intent carries the item as
        // extras. Building DetalleNoticiaDestActivity from that intent checks every field.
        noticia.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        DetalleNoticiaDestActivity detalle = Robolectric.buildActivity(DetalleNoticiaDestActivity.class, i).setup().get();
        View d = detalle.getWindow().getDecorView();
        assertEquals("Final del torneo", texto(d, R.id.titulo));
        assertEquals("Deportes", texto(d, R.id.titulo2));
        assertEquals("Domingo en vivo", texto(d, R.id.titulo3));
        assertEquals("La final se transmite el domingo a las 20 h.", texto(d, R.id.descripcion));
        assertEquals("http://backend.example/noticias/101", texto(d, R.id.link));

        // The video page's intent goes to VideosYouTubeActivity, whose WebView is the only child
        // of the content frame.
        video.performClick();
        i = shadowOf(a).getNextStartedActivity();
        VideosYouTubeActivity reproductor = Robolectric.buildActivity(VideosYouTubeActivity.class, i).setup().get();
        WebView web = (WebView) ((ViewGroup) reproductor.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://backend.example/videos/201", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void dejarElInicioDetieneElCarruselYDescartaLaRespuestaPendiente() throws Exception {
        InicioActivity a = arrancar();
        HomeProgramaFragment home = (HomeProgramaFragment) contenido(a);
        pulsar(a, R.id.btnajustes);
        // Message what 0 on the fragment's handler is the pending carousel step; none may remain
        // once home is left.
        assertFalse(home.handler.hasMessages(0));

        // Un inicio nuevo pide los destacados y se deja antes de que lleguen.
        pulsar(a, R.id.btninicio);
        pulsar(a, R.id.btnajustes);
        AtomicBoolean llego = new AtomicBoolean();
        // This request is issued after the home request that was left pending, and the test waits
        // for its answer. The extra second of idling lets any late delivery to the detached home
        // fragment run. The test passes only if nothing throws.
        ServicesRestCliente.getDestacados(new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String codigo) {
                llego.set(true);
            }
        });
        esperar(llego::get);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
