/*
 * Checks that two matches on the same local day get the same group id from Partido.
 */
package com.meldevan.magui.modelos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

public class PartidoTest {

    @Test
    public void losPartidosDelMismoDiaCompartenGrupo() {
        assertEquals(partido(10).getGrupoId(), partido(15).getGrupoId());
    }

    /** Partido de hoy a la hora dada (hora local), con la fecha en segundos como la manda el servidor. */
    private static Partido partido(int hora) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hora);
        Partido p = new Partido();
        // Calendar.set changes only the hour, so both matches share today's date, minutes and
        // seconds. The start is sent as whole seconds since the epoch.
        p.setFechaInicio(String.valueOf(cal.getTimeInMillis() / 1000));
        return p;
    }
}
