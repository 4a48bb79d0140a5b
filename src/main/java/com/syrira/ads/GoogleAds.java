/*
 * Loads an AdMob interstitial on request, holds it until it is shown, and forwards the results to
 * one listener. The loading flag and the held ad together make sure at most one request is pending
 * or one ad is waiting. A successful load gets a full-screen callback before the listener hears
 * onAdLoaded, so a later dismissal reaches onAdClosed. A failure to load or to show reaches
 * onAdFailed. Calls to the listener are skipped while none is set, so a callback that arrives
 * early is simply dropped.
 */
package com.syrira.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.syrira.tamilvoicetranslator.R;

/**
 * Keeps at most one AdMob interstitial for an activity, shows it and reports to the listener. The
 * boolean parameters are passed false by every caller and change nothing.
 */
public class GoogleAds {

    private final Activity activity;
    private AdmobInterstitialAdListener listener;
    private InterstitialAd interstitialAd;
    /**
     * Set while a request is in flight, so repeated calls to load do not stack requests.
     */
    private boolean loading = false;

    public GoogleAds(Activity activity) {
        this.activity = activity;
    }

    public void setListener(AdmobInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setAdListener(AdmobInterstitialAdListener listener) {
        // Does the same as setListener and replaces any listener set before.
        setListener(listener);
    }

    public void initInterstitialAd() {
        // Drops the held ad and clears the flag, so the next load call sends a new request even if
        // an earlier one is still pending.
        interstitialAd = null;
        loading = false;
    }

    public void loadAd() {
        loadInterstitialAd(false);
    }

    public void loadAdIfNeeded(boolean showWhenLoaded) {
        loadInterstitialAd(false);
    }

    /**
     * Does nothing while an ad is loaded or loading.
     */
    public void loadInterstitialAd(boolean showWhenLoaded) {
        if (interstitialAd != null || loading) return;
        loading = true;
        // The ad unit id comes from the string resource admob_interstitial.
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        loading = false;
                        interstitialAd = ad;
                        // The callback is attached before the listener is told, so the ad is ready
                        // to report its dismissal by the time anyone can show it.
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                if (listener != null) listener.onAdClosed();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                reportFailed();
                            }
                        });
                        if (listener != null) listener.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        loading = false;
                        // Clearing here lets the next loadInterstitialAd call try again.
                        interstitialAd = null;
                        reportFailed();
                    }
                });
    }

    public boolean isAdLoaded() {
        // True only from a successful load until the next showAd or initInterstitialAd.
        return interstitialAd != null;
    }

    public void showInterstitialAd(boolean reload) {
        showAd(reload);
    }

    /**
     * With nothing loaded the listener hears onAdFailed at once, so a deferred action still runs.
     * A shown ad is used up, so the next one may load.
     */
    public void showAd(boolean reload) {
        // A local copy is needed because the field is cleared before show is called.
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            // The load is started before the failure is reported, so a listener that reacts to
            // onAdFailed by calling showAd finds the request already pending instead of starting a
            // second one.
            loadInterstitialAd(false);
            reportFailed();
            return;
        }
        interstitialAd = null;
        ad.show(activity);
    }

    private void reportFailed() {
        if (listener != null) listener.onAdFailed();
    }
}
