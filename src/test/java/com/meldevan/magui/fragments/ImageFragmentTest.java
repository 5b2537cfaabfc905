/*
 * Checks that ImageFragment draws the image at its URL and falls back to a default image when the
 * URL fails, judged by the center pixel of its image view.
 */
package com.meldevan.magui.fragments;

import static com.meldevan.magui.Pruebas.arrancar;
import static com.meldevan.magui.Pruebas.esperar;
import static com.meldevan.magui.Pruebas.mostrar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.meldevan.magui.R;
import com.meldevan.magui.activities.InicioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageFragmentTest {

    @Test
    public void muestraLaImagenDeLaUrlOLaImagenPorDefecto() throws Exception {
        InicioActivity a = arrancar();
        View cargada = pagina(a, "http://backend.example/imagenes/noticia2.png");
        // Each page waits until its center pixel equals the value expected for its case; the
        // loaded URL and the failed URL expect different values.
        esperar(() -> color(cargada) == 0xFF6A1B9A);
        View fallida = pagina(a, "http://backend.example/imagenes/no_existe.png");
        esperar(() -> color(fallida) == 0xFF9E9E9E);
    }

    private static View pagina(InicioActivity a, String url) {
        ImageFragment f = new ImageFragment();
        f.setImage(url);
        return mostrar(a, f).getView().findViewById(R.id.image_pager);
    }

    /** El color del centro de la imagen tal como se dibuja. */
    private static int color(View v) {
        // Before layout the view has zero width, and Bitmap.createBitmap rejects zero sizes.
        // Returning 0 keeps esperar polling instead.
        if (v.getWidth() == 0)
            return 0;
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }
}
