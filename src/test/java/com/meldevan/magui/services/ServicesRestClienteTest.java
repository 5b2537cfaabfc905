/*
 * Runs ServicesRestCliente calls against the local ServidorBackend, giving each call its own
 * Respuesta and waiting through esperar until that handler records a result before asserting. The
 * alarm set with token-rest is then read back by getAlarms with the same token, so those two calls
 * must stay in that order.
 */
package com.meldevan.magui.services;

import static com.meldevan.magui.Pruebas.esperar;
import static org.junit.Assert.assertTrue;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.meldevan.magui.stubs.ServidorBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServicesRestClienteTest {

    /**
     * Records what the asynchronous client reports: texto on success and error on failure, which
     * the test polls.
     */
    private static class Respuesta extends AsyncHttpResponseHandler {
        String texto;
        Throwable error;

        @Override
        public void onSuccess(String codigo) {
            texto = codigo;
        }

        @Override
        public void onFailure(Throwable throwable) {
            error = throwable;
        }
    }

    @Before
    public void iniciarBackend() throws Exception {
        ServidorBackend.iniciar();
    }

    @Test
    public void lasLlamadasLleganAlBackendYSusRespuestasAlHandler() throws Exception {
        Respuesta noticias = new Respuesta();
        ServicesRestCliente.getNoticias("noticias", noticias);
        esperar(() -> noticias.texto != null);
        assertTrue(noticias.texto.contains("Refuerzo para el plantel"));

        Respuesta alta = new Respuesta();
        ServicesRestCliente.setAlarm("token-rest", 77, 1, 15, alta);
        esperar(() -> alta.texto != null);
        // The reply to setAlarm is only awaited, not checked; getAlarms must list program_id 77
        // for the same token.
        Respuesta alarmas = new Respuesta();
        ServicesRestCliente.getAlarms("token-rest", alarmas);
        esperar(() -> alarmas.texto != null);
        assertTrue(alarmas.texto.contains("\"program_id\":\"77\""));

        Respuesta sinDatos = new Respuesta();
        ServicesRestCliente.getVideos("sin_datos", sinDatos);
        // The sin_datos request passes only when the handler's error is set, whatever the kind of
        // failure.
        esperar(() -> sinDatos.error != null);
    }
}
