package com.syrira.tamilvoicetranslator;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.syrira.helper.LifecycleHandler;
import com.syrira.sharedPreference.SharedPref;

public class Global extends Application {

    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        registerActivityLifecycleCallbacks(new LifecycleHandler());
        // The daily word is on by default, so a fresh install schedules it without a visit to
        // Settings.
        if (SharedPref.getInstance(this).getBoolean("is_daily", true)) {
            Constants.scheduleDailyAlarm(this);
        }
    }
}
