/*
 * Shows the word index screen. setupViews resets the inner ad counter, preloads an interstitial
 * and a banner, attaches ThesaurusFragment, and lets the language switch change its index. A word
 * tap arrives through handleItemClick. Every freq-th tap, counted from the first, sets adPending
 * and shows the ad. The word then opens from onAdClosed or onAdFailed, which are both reached
 * whether the ad showed or not. Other taps open the word at once.
 */
package com.syrira.tamilvoicetranslator;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.syrira.ads.AdmobInterstitialAdListener;
import com.syrira.sharedPreference.SharedPref;

/**
 * Word index screen: hosts ThesaurusFragment and switches it between its English and Tamil index.
 */
public class CombineActivity extends BaseActivity implements AdmobInterstitialAdListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.banner_container)
    FrameLayout mFaceBook_layout;
    @BindView(R.id.ads_layout)
    RelativeLayout adsLayout;
    @BindView(R.id.switch_lang)
    SwitchButton switchLang;

    private ThesaurusFragment thesaurusFragment;
    /**
     * This flag makes sure that only a tap that took the ad path opens a word from a callback. A
     * failed preload, which also calls onAdFailed, finds it false and does nothing.
     */
    private boolean adPending = false;
    private int selectedPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_combine;
    }

    @Override
    protected void initData(Bundle bundle) {
        appContext = this;
    }

    @Override
    protected void setupViews(Bundle bundle) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Because the count starts at 0, the first tap on this screen always takes the ad path,
        // since 0 % freq is 0.
        SharedPref.getInstance(appContext).putInt("adcountInner", 0);

        adsLayout.setVisibility(Constants.showAds ? View.VISIBLE : View.GONE);
        googleAds.setListener(this);
        googleAds.loadAd();
        loadBannerAd(mFaceBook_layout);

        thesaurusFragment = new ThesaurusFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, thesaurusFragment).commit();
        switchLang.setOnCheckedChangeListener((buttonView, isChecked) -> thesaurusFragment.showIndex(isChecked));
    }

    /**
     * Goes through the same interstitial counter as DictionaryActivity before opening the word.
     */
    public void handleItemClick(int type, int position) {
        selectedPosition = position;
        // innerCount is stored as a string and defaults to "2". A value of 0 becomes 2 so that the
        // modulo below never divides by zero.
        int freq = Integer.parseInt(SharedPref.getInstance(this).getString("innerCount", "2"));
        if (freq == 0) freq = 2;
        // With freq 2, the count goes 0 (ad), 1 (direct), 2 (ad), and so on, so every other tap
        // shows the ad.
        if (SharedPref.getInstance(this).getInt("adcountInner", 0) % freq == 0) {
            adPending = true;
            googleAds.showAd(false);
        } else {
            openWordDetail();
        }
    }

    private void openWordDetail() {
        int freq = Integer.parseInt(SharedPref.getInstance(this).getString("innerCount", "2"));
        int count = SharedPref.getInstance(this).getInt("adcountInner", 0);
        // When innerCount is "0", the count is set to 2 instead of being raised. handleItemClick
        // then uses 2 as freq, and 2 % 2 is 0, so every tap takes the ad path.
        SharedPref.getInstance(this).putInt("adcountInner", freq != 0 ? count + 1 : 2);
        // The position is taken from the field, because on the ad path this runs later, from a
        // callback.
        thesaurusFragment.openWordDetail(selectedPosition);
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        // A closed ad and a failed ad lead to the same result: the word that was waiting opens.
        onAdFailed();
    }

    @Override
    public void onAdFailed() {
        if (adPending) {
            // The flag is cleared before the word opens, so a second callback for the same ad
            // cannot open it again.
            adPending = false;
            openWordDetail();
        }
    }
}
