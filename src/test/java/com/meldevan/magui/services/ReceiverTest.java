/*
 * Checks that an INSTALL_REFERRER broadcast carrying a referrer extra ends with that value stored
 * under "referrer" in the "myPrefs" preferences.
 */
package com.meldevan.magui.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiverTest {

    @Test
    public void elReferrerDeLaInstalacionQuedaEnMyPrefs() {
        Context c = RuntimeEnvironment.getApplication();
        c.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=prueba"));
        // Robolectric queues the broadcast on the main looper; idling it delivers the broadcast
        // before the preference is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("utm_source=prueba", c.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("referrer", null));
    }
}
