/*
 * Binds each view field of a VoiceTranslator to the view with the matching id under a given root
 * view, and later clears those fields. The constructor looks up every id through
 * Utils.findRequiredViewAsType, which throws an exception naming the field when a view is missing
 * or has the wrong class. A layout that lacks any one of these ids therefore cannot be bound at
 * all. unbind nulls the same fields and drops the stored target, so the two methods must list
 * exactly the same fields.
 */
package com.syrira.tamilvoicetranslator;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmelor.inApp_keyboard.InAppKeyboard;

public class VoiceTranslator_ViewBinding implements Unbinder {
  /**
   * Holds the bound object from construction until unbind; null afterwards is how unbind detects a
   * second call.
   */
  private VoiceTranslator target;

  /**
   * Must run on the UI thread; source is the root whose descendants are searched, and it must
   * already be inflated.
   */
  @UiThread
  public VoiceTranslator_ViewBinding(VoiceTranslator target, View source) {
    this.target = target;

    // The quoted string is used only in the error message if the lookup fails, so it should keep
    // naming the Java field.
    target.etEngSearch = Utils.findRequiredViewAsType(source, R.id.et_eng_search, "field 'etEngSearch'", EditText.class);
    target.etOtherSearch = Utils.findRequiredViewAsType(source, R.id.et_other_search, "field 'etOtherSearch'", EditText.class);
    target.lblTranslation_txtv = Utils.findRequiredViewAsType(source, R.id.lbl_translation_txtv, "field 'lblTranslation_txtv'", TextView.class);
    target.lblTranslated_txtv = Utils.findRequiredViewAsType(source, R.id.lbl_translated_txtv, "field 'lblTranslated_txtv'", TextView.class);
    target.engTrans_txtv = Utils.findRequiredViewAsType(source, R.id.eng_trans_txtv, "field 'engTrans_txtv'", TextView.class);
    target.otherTrans_txtv = Utils.findRequiredViewAsType(source, R.id.other_trans_txtv, "field 'otherTrans_txtv'", TextView.class);
    target.translate_btn = Utils.findRequiredViewAsType(source, R.id.translate_btn, "field 'translate_btn'", Button.class);
    target.top_speaker_imgbtn = Utils.findRequiredViewAsType(source, R.id.top_speaker_imgbtn, "field 'top_speaker_imgbtn'", ImageButton.class);
    target.bottom_speaker_imgbtn = Utils.findRequiredViewAsType(source, R.id.bottom_speaker_imgbtn, "field 'bottom_speaker_imgbtn'", ImageButton.class);
    target.mic_imgbtn = Utils.findRequiredViewAsType(source, R.id.mic_imgbtn, "field 'mic_imgbtn'", ImageButton.class);
    target.reset_imgbtn = Utils.findRequiredViewAsType(source, R.id.reset_imgbtn, "field 'reset_imgbtn'", ImageButton.class);
    target.paste_imgbtn = Utils.findRequiredViewAsType(source, R.id.paste_imgbtn, "field 'paste_imgbtn'", ImageButton.class);
    target.topCopy_imgbtn = Utils.findRequiredViewAsType(source, R.id.top_copy_imgbtn, "field 'topCopy_imgbtn'", ImageButton.class);
    target.bottomCopy_imgbtn = Utils.findRequiredViewAsType(source, R.id.bottom_copy_imgbtn, "field 'bottomCopy_imgbtn'", ImageButton.class);
    // Field names and ids do not follow one pattern here: topBtnsBt_ll reads btns_bt_ll and
    // topBtnsAt_ll reads btns_at_ll, so renaming an id means editing the R.id reference, not the
    // field.
    target.topBtnsBt_ll = Utils.findRequiredViewAsType(source, R.id.btns_bt_ll, "field 'topBtnsBt_ll'", LinearLayout.class);
    target.topBtnsAt_ll = Utils.findRequiredViewAsType(source, R.id.btns_at_ll, "field 'topBtnsAt_ll'", LinearLayout.class);
    target.bottomBtns_ll = Utils.findRequiredViewAsType(source, R.id.bottom_btns_ll, "field 'bottomBtns_ll'", LinearLayout.class);
    // fromLanguage_mic and toLanguage_mic are LinearLayout containers bound to from_lang and
    // to_lang, and are not buttons, so layout changes must keep those ids on LinearLayouts.
    target.fromLanguage_mic = Utils.findRequiredViewAsType(source, R.id.from_lang, "field 'fromLanguage_mic'", LinearLayout.class);
    target.fromLanguage_txtv = Utils.findRequiredViewAsType(source, R.id.from_txtv, "field 'fromLanguage_txtv'", TextView.class);
    target.toLanguage_mic = Utils.findRequiredViewAsType(source, R.id.to_lang, "field 'toLanguage_mic'", LinearLayout.class);
    target.toLanguage_txtv = Utils.findRequiredViewAsType(source, R.id.to_txtv, "field 'toLanguage_txtv'", TextView.class);
    // The id keeps the spelling swip_btn while the field is swipeBtn; both must stay as written
    // for the lookup to match.
    target.swipeBtn = Utils.findRequiredViewAsType(source, R.id.swip_btn, "field 'swipeBtn'", ImageView.class);
    // The lookup casts to InAppKeyboard, so the view at inapp_keyboard must be that class or a
    // subclass, or binding throws.
    target.mInAppKeyboard = Utils.findRequiredViewAsType(source, R.id.inapp_keyboard, "field 'mInAppKeyboard'", InAppKeyboard.class);
    target.shareTranslationBtn = Utils.findRequiredViewAsType(source, R.id.bottom_share_imgbtn, "field 'shareTranslationBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceTranslator target = this.target;
    // A second unbind throws rather than silently nulling fields of an object that may have been
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the guard above trips even if a field
    // assignment below throws.
    this.target = null;

    target.etEngSearch = null;
    target.etOtherSearch = null;
    target.lblTranslation_txtv = null;
    target.lblTranslated_txtv = null;
    target.engTrans_txtv = null;
    target.otherTrans_txtv = null;
    target.translate_btn = null;
    target.top_speaker_imgbtn = null;
    target.bottom_speaker_imgbtn = null;
    target.mic_imgbtn = null;
    target.reset_imgbtn = null;
    target.paste_imgbtn = null;
    target.topCopy_imgbtn = null;
    target.bottomCopy_imgbtn = null;
    target.topBtnsBt_ll = null;
    target.topBtnsAt_ll = null;
    target.bottomBtns_ll = null;
    target.fromLanguage_mic = null;
    target.fromLanguage_txtv = null;
    target.toLanguage_mic = null;
    target.toLanguage_txtv = null;
    target.swipeBtn = null;
    target.mInAppKeyboard = null;
    target.shareTranslationBtn = null;
  }
}
