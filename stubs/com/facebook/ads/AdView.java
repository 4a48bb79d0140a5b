// Stand-in for Audience Network's AdView: no ad network here, an empty banner that loads nothing.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context, String placementId, AdSize size) { super(context); }

    // No listener was given by the caller, so nothing is reported.
    public void loadAd() {}

    public void destroy() { removeAllViews(); }
}
