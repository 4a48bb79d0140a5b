// Stand-in for Audience Network's Ad: no ad network here, a marker type for callbacks.
package com.facebook.ads;

public interface Ad {}
