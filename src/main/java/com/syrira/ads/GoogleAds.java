package com.syrira.ads;

import android.app.Activity;
import android.util.Log;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.syrira.tamilvoicetranslator.R;

// Keeps at most one AdMob interstitial for an activity, shows it, and reports to the listener.
// Flags: loadInterstitialAd(true) forces a fresh load; the other methods ignore theirs (callers pass false).
public class GoogleAds {
    private static final String TAG = "GoogleAds";
    private final Activity activity;
    private AdmobInterstitialAdListener listener;
    private InterstitialAd ad;
    private boolean loading;
    private int request; // id of the newest load; results of older loads are dropped

    public GoogleAds(Activity activity) { this.activity = activity; }

    public void setListener(AdmobInterstitialAdListener listener) { this.listener = listener; }

    public void setAdListener(AdmobInterstitialAdListener listener) { setListener(listener); }

    // Forgets any loaded ad and any load in flight.
    public void initInterstitialAd() {
        ad = null;
        loading = false;
        request++;
    }

    public void loadAd() { loadInterstitialAd(false); }

    public void loadAdIfNeeded(boolean ignored) { loadInterstitialAd(false); }

    public void loadInterstitialAd(boolean force) {
        if (!force && (ad != null || loading)) return;
        final int id = ++request;
        ad = null;
        loading = true;
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd loaded) {
                        if (id != request) return;
                        loading = false;
                        ad = loaded;
                        loaded.setFullScreenContentCallback(showCallback(loaded));
                        if (listener != null) listener.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        if (id != request) return;
                        loading = false;
                        ad = null;
                        Log.d(TAG, "Interstitial failed to load: " + error);
                        reportFailed();
                    }
                });
    }

    public boolean isAdLoaded() { return ad != null; }

    public void showInterstitialAd(boolean ignored) { showAd(ignored); }

    // A shown ad cannot be shown again, so it is released at once and the next one can load.
    public void showAd(boolean ignored) {
        InterstitialAd shown = ad;
        if (shown == null || activity.isFinishing()) {
            loadInterstitialAd(false);
            reportFailed();
            return;
        }
        ad = null;
        shown.show(activity);
    }

    private FullScreenContentCallback showCallback(final InterstitialAd owner) {
        return new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (ad == owner) ad = null;
                if (listener != null) listener.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                if (ad == owner) ad = null;
                Log.d(TAG, "Interstitial failed to show: " + error);
                reportFailed();
            }
        };
    }

    private void reportFailed() {
        if (listener != null) listener.onAdFailed();
    }
}
