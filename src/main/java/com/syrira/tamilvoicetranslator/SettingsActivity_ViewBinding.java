/*
 * Fills SettingsActivity's six view fields by id from the given source view and nulls them again
 * on unbind. The constructor has to run before the activity reads these fields, and each instance
 * can be unbound only once.
 */
package com.syrira.tamilvoicetranslator;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.ads.NativeAdLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Each view must exist under its id and be of the requested type, or the lookup raises an
    // error naming the quoted field.
    target.dailyNotification_Segment = Utils.findRequiredViewAsType(source, R.id.daily_notification_segment, "field 'dailyNotification_Segment'", SegmentedGroup.class);
    target.dailyNotificationOn_Btn = Utils.findRequiredViewAsType(source, R.id.daily_notification_on_btn, "field 'dailyNotificationOn_Btn'", RadioButton.class);
    target.dailyNotificationOff_Btn = Utils.findRequiredViewAsType(source, R.id.daily_notification_off_btn, "field 'dailyNotificationOff_Btn'", RadioButton.class);
    target.mMainNativeAd_layout = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'mMainNativeAd_layout'", NativeAdLayout.class);
    target.mMoreApps_layout = Utils.findRequiredViewAsType(source, R.id.more_apps, "field 'mMoreApps_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A repeated unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind reaches the check above.
    this.target = null;

    target.mToolbar = null;
    target.dailyNotification_Segment = null;
    target.dailyNotificationOn_Btn = null;
    target.dailyNotificationOff_Btn = null;
    target.mMainNativeAd_layout = null;
    target.mMoreApps_layout = null;
  }
}
