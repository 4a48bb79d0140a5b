package com.syrira.ads;

// Receives the outcome of GoogleAds' interstitial loads and shows.
public interface AdmobInterstitialAdListener {
    void onAdLoaded();

    void onAdClosed();

    void onAdFailed();
}
