/*
 * Hands a non-empty "LINK" intent extra to Constants.openPlayStore and sets no content view of its
 * own.
 */
package com.syrira.tamilvoicetranslator;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

public class PushNotification extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);


        String link = getIntent().getStringExtra("LINK");
        if (!TextUtils.isEmpty(link)) {
            Constants.openPlayStore(this, link);
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause removes this screen, so returning from the store does not land on it.
        finish();
    }

}
