/*
 * Binds the twelve view fields of WordDetailActivity to views with the matching ids under a root
 * view, and clears them again in unbind. Each lookup goes through Utils.findRequiredViewAsType,
 * which throws an exception naming the field if the id is missing or the view has another class.
 * The ids here must agree with the @BindView annotations on the activity's fields, and unbind must
 * null every field the constructor sets.
 */
package com.syrira.tamilvoicetranslator;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept from construction until unbind; null means the bindings are already cleared.
   */
  private WordDetailActivity target;

  @UiThread
  public WordDetailActivity_ViewBinding(WordDetailActivity target, View source) {
    this.target = target;

    // Because this lookup throws when the toolbar is absent, a bound activity always has a
    // non-null toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.ads_layout, "field 'adsLayout'", RelativeLayout.class);
    // The field mFaceBook_layout is read from banner_container; setupViews passes it to
    // loadBannerAd.
    target.mFaceBook_layout = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mFaceBook_layout'", FrameLayout.class);
    target.tvEngWord = Utils.findRequiredViewAsType(source, R.id.tv_eng_word, "field 'tvEngWord'", TextView.class);
    target.tvUrduWord = Utils.findRequiredViewAsType(source, R.id.tv_urdu_word, "field 'tvUrduWord'", TextView.class);
    target.favorite_imgbtn = Utils.findRequiredViewAsType(source, R.id.favorite_imgbtn, "field 'favorite_imgbtn'", ImageButton.class);
    target.top_speaker_imgbtn = Utils.findRequiredViewAsType(source, R.id.top_speaker_imgbtn, "field 'top_speaker_imgbtn'", ImageButton.class);
    target.bottom_speaker_imgbtn = Utils.findRequiredViewAsType(source, R.id.bottom_speaker_imgbtn, "field 'bottom_speaker_imgbtn'", ImageButton.class);
    target.topCopy_imgbtn = Utils.findRequiredViewAsType(source, R.id.top_copy_imgbtn, "field 'topCopy_imgbtn'", ImageButton.class);
    target.bottomCopy_imgbtn = Utils.findRequiredViewAsType(source, R.id.bottom_copy_imgbtn, "field 'bottomCopy_imgbtn'", ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.shareMeaningBtn = Utils.findRequiredViewAsType(source, R.id.meaning_share_imgbtn, "field 'shareMeaningBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above holds even if a later assignment fails.
    this.target = null;

    target.toolbar = null;
    target.adsLayout = null;
    target.mFaceBook_layout = null;
    target.tvEngWord = null;
    target.tvUrduWord = null;
    target.favorite_imgbtn = null;
    target.top_speaker_imgbtn = null;
    target.bottom_speaker_imgbtn = null;
    target.topCopy_imgbtn = null;
    target.bottomCopy_imgbtn = null;
    target.progressBar = null;
    target.shareMeaningBtn = null;
  }
}
