// Stand-in for Audience Network's NativeAdBase: no ad network here, the common native ad type.
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {}
