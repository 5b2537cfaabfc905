/*
 * Plays a video by loading the URL from the Extras.VIDEO_URL extra into a WebView that fills the
 * activity, with JavaScript enabled for the page.
 */
package com.meldevan.magui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.meldevan.magui.utilities.Extras;

/**
 * Reproduce el video de la URL que llega en Extras.VIDEO_URL.
 */
public class VideosYouTubeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        web.getSettings().setJavaScriptEnabled(true);
        setContentView(web);
        web.loadUrl(getIntent().getStringExtra(Extras.VIDEO_URL));
    }
}
