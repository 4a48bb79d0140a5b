/*
 * Looks up five views of CombineActivity inside a source view and stores each one in the matching
 * field of the activity. Calling unbind nulls those fields again.
 */
package com.syrira.tamilvoicetranslator;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Holds the activity between binding and unbinding, so that unbind knows whose fields to clear.
 */
public class CombineActivity_ViewBinding implements Unbinder {
  private CombineActivity target;

  @UiThread
  public CombineActivity_ViewBinding(CombineActivity target, View source) {
    this.target = target;

    // Each lookup matches both the resource id and the expected class, and fails with the quoted
    // field name if either does not match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.mFaceBook_layout = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mFaceBook_layout'", FrameLayout.class);
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.ads_layout, "field 'adsLayout'", RelativeLayout.class);
    target.switchLang = Utils.findRequiredViewAsType(source, R.id.switch_lang, "field 'switchLang'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CombineActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The held target is dropped before its fields are cleared, so this binding keeps no reference
    // to the activity afterwards.
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.mFaceBook_layout = null;
    target.adsLayout = null;
    target.switchLang = null;
  }
}
