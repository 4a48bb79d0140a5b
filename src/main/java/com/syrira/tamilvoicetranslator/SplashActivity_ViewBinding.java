/*
 * Looks up eight SplashActivity views by id in the given source view, assigning each to its field,
 * and nulls them all on unbind. The constructor must run before the activity uses these views, and
 * unbind works once per instance.
 */
package com.syrira.tamilvoicetranslator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // If a view is absent or not of the requested type, the lookup fails with an error naming the
    // quoted field.
    target.mNextButton_txtv = Utils.findRequiredViewAsType(source, R.id.tv_app_name_label, "field 'mNextButton_txtv'", TextView.class);
    target.mLoading_txtv = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'mLoading_txtv'", TextView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.mLoading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoading_layout'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.mShimmer = Utils.findRequiredViewAsType(source, R.id.shimmer_eefects, "field 'mShimmer'", ShimmerFrameLayout.class);
    target.maindummaylayout = Utils.findRequiredViewAsType(source, R.id.maindummay_layout, "field 'maindummaylayout'", LinearLayout.class);
    target.mMainNativeAd_layout = Utils.findRequiredViewAsType(source, R.id.ads_layout, "field 'mMainNativeAd_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Calling unbind a second time throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches a repeat call.
    this.target = null;

    target.mNextButton_txtv = null;
    target.mLoading_txtv = null;
    target.mBottomLayout = null;
    target.mLoading_layout = null;
    target.mProgressBar = null;
    target.mShimmer = null;
    target.maindummaylayout = null;
    target.mMainNativeAd_layout = null;
  }
}
