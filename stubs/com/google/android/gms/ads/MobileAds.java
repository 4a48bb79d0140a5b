// Stand-in for AdMob's MobileAds: no ad network here, only keeps the last configuration.
package com.google.android.gms.ads;

public class MobileAds {
    private static RequestConfiguration configuration;

    private MobileAds() {}

    public static synchronized void setRequestConfiguration(RequestConfiguration c) { configuration = c; }
}
