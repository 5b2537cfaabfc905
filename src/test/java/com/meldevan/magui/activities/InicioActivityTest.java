/*
 * Checks that the app opens on the home fragment and that each button puts its own fragment in the
 * container. It also saves a screenshot of the started home screen.
 */
package com.meldevan.magui.activities;

import static com.meldevan.magui.Pruebas.arrancar;
import static com.meldevan.magui.Pruebas.contenido;
import static com.meldevan.magui.Pruebas.pulsar;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.meldevan.magui.R;
import com.meldevan.magui.fragments.AjustesFragment;
import com.meldevan.magui.fragments.ClubesFragment;
import com.meldevan.magui.fragments.HomeProgramaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class InicioActivityTest {

    @Test
    public void abreEnInicioYCadaBotonMuestraSuPantalla() throws Exception {
        InicioActivity a = arrancar();
        assertTrue(contenido(a) instanceof HomeProgramaFragment);
        captura(a.getWindow().getDecorView());

        // Each press returns the fragment now in the container, so the chain also shows that
        // returning to home works after the other two screens.
        assertTrue(pulsar(a, R.id.btnnoticias) instanceof ClubesFragment);
        assertTrue(pulsar(a, R.id.btnajustes) instanceof AjustesFragment);
        assertTrue(pulsar(a, R.id.btninicio) instanceof HomeProgramaFragment);
    }

    /** Guarda la pantalla de inicio en target/inicio.png, para verla tras el arranque. */
    private static void captura(View v) throws Exception {
        // The bitmap takes the decor view's laid-out size. PNG is lossless, so the quality
        // argument 100 has no effect. The file path target/ is relative to the working directory.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("target/inicio.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
