package com.syrira.ads.admobnative;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;

// Container for the splash screen's AdMob native ad; keeps the styles and the ad it is given.
public class TemplateView extends FrameLayout {
    private NativeTemplateStyle styles;
    private NativeAd nativeAd;

    public TemplateView(Context context) { super(context); }

    public TemplateView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setStyles(NativeTemplateStyle styles) { this.styles = styles; }

    public void setNativeAd(NativeAd nativeAd) { this.nativeAd = nativeAd; }
}
