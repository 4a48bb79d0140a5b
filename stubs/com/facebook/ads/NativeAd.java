// Stand-in for Audience Network's NativeAd: no ad network here, loads nothing and reports "No fill".
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import java.util.List;

public class NativeAd extends NativeAdBase {
    private boolean destroyed;

    public NativeAd(Context context, String placementId) {}

    // Nothing is ever loaded, so the content getters have nothing to return.
    public String getAdvertiserName() { return null; }

    public String getAdBodyText() { return null; }

    public String getAdSocialContext() { return null; }

    public boolean hasCallToAction() { return false; }

    public String getAdCallToAction() { return null; }

    public String getSponsoredTranslation() { return null; }

    public void registerViewForInteraction(View view, MediaView media, MediaView icon, List<View> clickable) {}

    public void unregisterView() {}

    public LoadConfigBuilder buildLoadAdConfig() { return new LoadConfigBuilder(); }

    // Fails later on the main thread; a destroyed ad reports nothing.
    public void loadAd(final LoadConfig config) {
        if (config == null || config.listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) config.listener.onError(this, new AdError(1001, "No fill"));
        });
    }

    public void destroy() { destroyed = true; }

    public static class LoadConfig {
        final NativeAdListener listener;

        LoadConfig(NativeAdListener listener) { this.listener = listener; }
    }

    public static class LoadConfigBuilder {
        private NativeAdListener listener;

        public LoadConfigBuilder withAdListener(NativeAdListener l) { listener = l; return this; }

        public LoadConfig build() { return new LoadConfig(listener); }
    }
}
