/*
 * Looks up eight views of MainActivity by resource id inside the given source view and stores each
 * in the matching activity field, then sets all of them back to null on unbind. The constructor
 * has to run before the activity touches any of those fields, and unbind can be called only once
 * per instance.
 */
package com.syrira.tamilvoicetranslator;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its being null is what marks the bindings as cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the id is not found or its view is not
    // of the requested type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.ads_layout, "field 'adsLayout'", RelativeLayout.class);
    target.mFaceBook_layout = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mFaceBook_layout'", FrameLayout.class);
    target.mFavourite_frg = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mFavourite_frg'", FrameLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'mainLayout'", LinearLayout.class);
    target.mGridLayout = Utils.findRequiredViewAsType(source, R.id.mainGrid, "field 'mGridLayout'", GridLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind fails at the check above.
    this.target = null;

    target.mToolBar = null;
    target.mDrawer = null;
    target.mNavigationView = null;
    target.adsLayout = null;
    target.mFaceBook_layout = null;
    target.mFavourite_frg = null;
    target.mainLayout = null;
    target.mGridLayout = null;
  }
}
