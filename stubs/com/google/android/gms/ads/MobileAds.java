// Stand-in for AdMob's MobileAds: no ad network here, so the configuration changes nothing.
package com.google.android.gms.ads;

public class MobileAds {
    private MobileAds() {}

    public static void setRequestConfiguration(RequestConfiguration configuration) {}
}
