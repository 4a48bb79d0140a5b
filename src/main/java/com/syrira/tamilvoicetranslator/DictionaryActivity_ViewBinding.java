/*
 * Finds thirteen views of DictionaryActivity inside a source view, checks that each has the
 * expected type, and stores it in the activity's fields. unbind clears all of them at once. The
 * activity's listeners and adapter code rely on these fields being set, so this binding must run
 * before setupViews touches them.
 */
package com.syrira.tamilvoicetranslator;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmelor.inApp_keyboard.InAppKeyboard;
import com.kyleduo.switchbutton.SwitchButton;

public class DictionaryActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It stays set until unbind, which uses it to find the fields to null.
   */
  private DictionaryActivity target;

  @UiThread
  public DictionaryActivity_ViewBinding(DictionaryActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong class makes the lookup throw with the quoted field
    // name, so layout and fields must match.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.mFaceBook_layout = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mFaceBook_layout'", FrameLayout.class);
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.ads_layout, "field 'adsLayout'", RelativeLayout.class);
    target.mInAppKeyboard = Utils.findRequiredViewAsType(source, R.id.inapp_keyboard, "field 'mInAppKeyboard'", InAppKeyboard.class);
    // The layout_other_search container is stored in the field layoutUrduSearch. It is the Tamil
    // search box that resetSearchUi shows in Tamil mode.
    target.layoutUrduSearch = Utils.findRequiredViewAsType(source, R.id.layout_other_search, "field 'layoutUrduSearch'", RelativeLayout.class);
    target.layoutEngSearch = Utils.findRequiredViewAsType(source, R.id.layout_eng_search, "field 'layoutEngSearch'", RelativeLayout.class);
    target.etEngSearch = Utils.findRequiredViewAsType(source, R.id.et_eng_search, "field 'etEngSearch'", EditText.class);
    target.etOtherSearch = Utils.findRequiredViewAsType(source, R.id.et_other_search, "field 'etOtherSearch'", EditText.class);
    target.lvRecords = Utils.findRequiredViewAsType(source, R.id.lv_records, "field 'lvRecords'", ListView.class);
    target.mImg_Mic = Utils.findRequiredViewAsType(source, R.id.img_mic, "field 'mImg_Mic'", ImageButton.class);
    target.mOtherMic_img = Utils.findRequiredViewAsType(source, R.id.img_other_mic, "field 'mOtherMic_img'", ImageButton.class);
    target.switchLang = Utils.findRequiredViewAsType(source, R.id.switch_lang, "field 'switchLang'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to one list must be added
    // to the other.
    target.mToolBar = null;
    target.tvToolbarTitle = null;
    target.mFaceBook_layout = null;
    target.adsLayout = null;
    target.mInAppKeyboard = null;
    target.layoutUrduSearch = null;
    target.layoutEngSearch = null;
    target.etEngSearch = null;
    target.etOtherSearch = null;
    target.lvRecords = null;
    target.mImg_Mic = null;
    target.mOtherMic_img = null;
    target.switchLang = null;
  }
}
