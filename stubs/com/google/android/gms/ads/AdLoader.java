// Stand-in for AdMob's AdLoader: no ad network here, loads nothing and never calls the listener.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener listener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener listener) { this.listener = listener; }

    // Nothing can be loaded, and the caller gave no failure listener, so nothing is reported.
    public void loadAd(AdRequest request) {}

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener l) { listener = l; return this; }

        public AdLoader build() { return new AdLoader(listener); }
    }
}
