/*
 * Copies the "referrer" string extra of a received broadcast into the private "myPrefs"
 * preferences under the same key, then logs it.
 */
package com.meldevan.magui.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

public class Receiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		String referrerString = bundle.getString("referrer");
		
		SharedPreferences sharedPref = context.getSharedPreferences(
				"myPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		// If the extra is missing, getString gives null, and putString with null removes any
		// stored referrer instead of keeping the old one.
		editor.putString("referrer", referrerString);
		// commit writes synchronously, so the value is saved before onReceive returns; its boolean
		// result is not checked.
		editor.commit();	
		
		
		Log.w("TEST", "Referrer is: "+referrerString);
	}

}
