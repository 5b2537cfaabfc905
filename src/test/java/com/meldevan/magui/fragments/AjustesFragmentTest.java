/*
 * Tests the settings screen. The alarm list reads the alarmas table, and the two switch images
 * toggle preferences and report to the stub backend. Each check reopens settings with pulsar,
 * which builds a new fragment that reads the stored state again.
 */
package com.meldevan.magui.fragments;

import static com.meldevan.magui.Pruebas.arrancar;
import static com.meldevan.magui.Pruebas.esperar;
import static com.meldevan.magui.Pruebas.pulsar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldevan.magui.R;
import com.meldevan.magui.activities.InicioActivity;
import com.meldevan.magui.stubs.ServidorBackend;
import com.meldevan.magui.utilities.DBHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AjustesFragmentTest {

    @Test
    public void listaLasAlarmasGuardadasOAvisaQueNoHay() throws Exception {
        InicioActivity a = arrancar();
        View v = pulsar(a, R.id.btnajustes).getView();
        // With the alarmas table still empty, the no-alarms label is visible.
        assertEquals(View.VISIBLE, v.findViewById(R.id.sinalarms).getVisibility());

        // Rows go straight into the table the app reads. Passing name null is fine because
        // DBHandler always uses its own database name.
        SQLiteDatabase db = new DBHandler(a, null, null, 2).getWritableDatabase();
        for (String[] alarma : new String[][]{{"Noticiero central", "20:00"}, {"Fútbol de primera", "21:30"}}) {
            ContentValues cv = new ContentValues();
            cv.put("nombre", alarma[0]);
            cv.put("hora", alarma[1]);
            db.insert("alarmas", null, cv);
        }
        v = pulsar(a, R.id.btnajustes).getView();
        ListView lista = (ListView) v.findViewById(R.id.lstalertas);
        assertEquals(2, lista.getAdapter().getCount());
        // Alarms come back sorted by hora as text, so "21:30" is at index 1, and the row text is
        // AlarmaGuia.toString.
        assertEquals("21:30 | Fútbol de primera", ((TextView) lista.getAdapter().getView(1, null, lista)).getText().toString());
        assertEquals(View.GONE, v.findViewById(R.id.sinalarms).getVisibility());
    }

    @Test
    public void losInterruptoresGuardanSuEstadoYAvisanAlBackend() throws Exception {
        InicioActivity a = arrancar();
        SharedPreferences prefs = a.getSharedPreferences("com.meldevan.magui.sprefs", Context.MODE_PRIVATE);
        // The token saved under this key is the one the backend records, as the later lookups in
        // ServidorBackend.activas show.
        prefs.edit().putString("com.meldevan.magui.devregid", "token-ajustes").commit();
        View v = pulsar(a, R.id.btnajustes).getView();
        ImageView guia = (ImageView) v.findViewById(R.id.imgguia);
        ImageView promo = (ImageView) v.findViewById(R.id.imgprog);

        guia.performClick();
        // Each click flips the preference and the image at once. The backend update arrives
        // asynchronously and needs esperar.
        assertTrue(prefs.getBoolean("alerta_guia", false));
        assertTrue(muestra(guia, R.drawable.ajustes_switch_on));
        esperar(() -> Boolean.TRUE.equals(ServidorBackend.activas.get("token-ajustes")));
        guia.performClick();
        assertFalse(prefs.getBoolean("alerta_guia", true));
        assertTrue(muestra(guia, R.drawable.ajustes_switch_off));
        esperar(() -> Boolean.FALSE.equals(ServidorBackend.activas.get("token-ajustes")));
        // Turning the promo switch on makes the backend entry true again, even though the guide
        // switch is now off.
        promo.performClick();
        assertTrue(prefs.getBoolean("alerta_promo", false));
        esperar(() -> Boolean.TRUE.equals(ServidorBackend.activas.get("token-ajustes")));

        // A fresh settings fragment must show the saved states: guide off and promo on.
        v = pulsar(a, R.id.btnajustes).getView();
        assertTrue(muestra((ImageView) v.findViewById(R.id.imgguia), R.drawable.ajustes_switch_off));
        assertTrue(muestra((ImageView) v.findViewById(R.id.imgprog), R.drawable.ajustes_switch_on));
    }

    private static boolean muestra(ImageView imagen, int drawable) {
        // Images loaded from the same resource share one ConstantState, so an identity comparison
        // tells which drawable is shown.
        return imagen.getDrawable().getConstantState() == imagen.getResources().getDrawable(drawable).getConstantState();
    }
}
