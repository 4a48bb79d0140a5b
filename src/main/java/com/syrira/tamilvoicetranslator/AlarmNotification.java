package com.syrira.tamilvoicetranslator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened from the daily word notification: restarts the app at the splash screen with the word's
 * INDEX.
 */
public class AlarmNotification extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("INDEX", getIntent().getIntExtra("INDEX", 0));
        intent.putExtra("FROM_NOTIF", true);
        startActivity(intent);
        finish();
    }
}
