/*
 * Holds the shared setup that every screen uses. appContext, sharedPref and googleAds are assigned
 * before the layout is set, so subclasses can use them in initData and setupViews. Subclasses
 * supply the layout id and the two setup steps. Two helpers remain: one puts an Audience Network
 * banner into a container, the other starts an activity with a bundle of extras.
 */
package com.syrira.tamilvoicetranslator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.syrira.ads.GoogleAds;
import com.syrira.helper.AppExceptionHandling;
import com.syrira.sharedPreference.SharedPref;

/**
 * Base of every screen: sets the layout, binds its views, then runs initData and, unless initData
 * finished the screen, setupViews.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context appContext;
    protected GoogleAds googleAds;
    protected SharedPref sharedPref;
    protected AppExceptionHandling exceptionHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this;
        sharedPref = SharedPref.getInstance(this);
        googleAds = new GoogleAds(this);
        // The layout must be set before ButterKnife.bind, because binding looks up the @BindView
        // ids in the view tree that is already in place.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData(savedInstanceState);
        if (!isFinishing()) {
            setupViews(savedInstanceState);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle bundle);

    protected abstract void setupViews(Bundle bundle);

    /**
     * Puts an Audience Network banner into the container and asks it to load.
     */
    protected void loadBannerAd(FrameLayout container) {
        // The placement id comes from the string resource facebook_banner, and the banner is 50dp
        // tall.
        AdView adView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        // Any earlier banner is removed first, so calling this again replaces the banner instead
        // of adding a second one.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd();
    }

    protected void startActivityWithBundle(Class<?> activityClass, Bundle bundle) {
        Intent intent = new Intent(this, activityClass);
        // Every entry of the bundle becomes an extra on the intent for the target screen.
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
