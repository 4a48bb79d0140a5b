// Stand-in for Audience Network's NativeAdListener: no ad network here, adds the media callback.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
