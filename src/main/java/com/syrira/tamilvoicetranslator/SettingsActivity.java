/*
 * Settings screen that keeps a daily-notification on/off radio pair in step with two stored flags,
 * opens the developer's page, and loads a Facebook native ad into its container. The key
 * "switch-state" holds what the toggle shows, while "is_daily" records whether the daily alarm is
 * scheduled; the change handler writes the first every time and touches the alarm only when the
 * two disagree. initData must set appContext before setupViews runs, because
 * syncNotificationToggle and the change handler read preferences through it. The ad callbacks fill
 * the layout only for the ad currently held, and that ad is destroyed on back press and in
 * onDestroy.
 */
package com.syrira.tamilvoicetranslator;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.syrira.sharedPreference.SharedPref;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends BaseActivity {

    private final String tag = this.getClass().getSimpleName();
    /**
     * Last choice made on the toggle, stored under "switch-state".
     */
    private boolean notificationOn;
    private LinearLayout adView;
    /**
     * Ad instance being loaded; onAdLoaded compares against it, and setupViews requests a new one
     * only while it is null.
     */
    private NativeAd nativeAd;

    @BindView(R.id.toolbar)
    androidx.appcompat.widget.Toolbar mToolbar;

    @BindView(R.id.daily_notification_segment)
    SegmentedGroup dailyNotification_Segment;

    @BindView(R.id.daily_notification_on_btn)
    RadioButton dailyNotificationOn_Btn;

    @BindView(R.id.daily_notification_off_btn)
    RadioButton dailyNotificationOff_Btn;

    @BindView(R.id.native_ad_container)
    NativeAdLayout mMainNativeAd_layout;

    @BindView(R.id.more_apps)
    RelativeLayout mMoreApps_layout;

    /**
     * Inflates the ad layout into mMainNativeAd_layout, places the AdChoices view, copies the ad's
     * texts, and registers the layout with its media and icon views so the SDK can track it.
     */
    private void populateNativeAd(NativeAd nativeAd) {
        // Drops views registered earlier for this ad before the new layout is registered below.
        nativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false so the container's layout params apply, then added
        // explicitly.
        adView = (LinearLayout) inflater.inflate(R.layout.facebook_ad_unified, mMainNativeAd_layout, false);
        mMainNativeAd_layout.addView(adView);

        // Searched through the activity's window, which now contains adView; when the layout has
        // no such container, the AdChoices view is simply not shown.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, mMainNativeAd_layout);
        if (adChoicesContainer != null) {
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
        }


        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.


        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);


    }


    private void onBackClicked(View view) {
        onBackPressed();
    }


    /**
     * Any checked id other than the on-button counts as off. Example: choosing off with nothing
     * stored reads "is_daily" as true, which differs from false, so it stores false and cancels
     * the alarm; choosing off again later stores "switch-state" but leaves the alarm alone.
     */
    private void onDailyNotificationChanged(RadioGroup group, int checkedId) {

        if (checkedId == dailyNotificationOn_Btn.getId()) {
            notificationOn = true;
        } else {
            notificationOn = false;
        }

        SharedPref.getInstance(appContext).putBoolean("switch-state", notificationOn);

        // A missing value defaults to true, that is, the alarm is assumed scheduled.
        boolean isOnDB = SharedPref.getInstance(appContext).getBoolean("is_daily", true);
        if (isOnDB != notificationOn) {
            SharedPref.getInstance(appContext).putBoolean("is_daily", notificationOn);
            if (notificationOn) {
                Constants.scheduleDailyAlarm(appContext);
            } else {
                Constants.cancelAlarm(appContext);
            }
        }

    }


    private void onMoreAppsClicked(View view) {

        openAppUrl();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initData(Bundle bundle) {
        this.appContext = this;
    }

    @Override
    protected void setupViews(Bundle bundle) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle(null);
            mToolbar.setTitle("Settings");
            mToolbar.setNavigationIcon(R.drawable.ic_back);

            mToolbar.setNavigationOnClickListener(view -> onBackClicked(view));
        }

        // Runs before the listener is attached, so checking the stored choice here does not fire
        // onDailyNotificationChanged and rewrite preferences or the alarm.
        syncNotificationToggle();


        dailyNotification_Segment.setOnCheckedChangeListener((group, checkedId) -> onDailyNotificationChanged(group, checkedId));
        mMoreApps_layout.setOnClickListener(view -> onMoreAppsClicked(view));
        if (nativeAd == null) {
            loadNativeAd();
        }

    }


    private void loadNativeAd() {

        // The placement id comes from the facebook_native string resource.
        nativeAd = new NativeAd(this, getString(R.string.facebook_native));


        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(tag, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(tag, "Native ad failed to load: " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(tag, "Native ad is loaded and ready to be displayed!");
                // Ignores callbacks for any ad other than the one currently held.
                if (nativeAd != null && nativeAd == ad) {
                    populateNativeAd(nativeAd);
                }

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(tag, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(tag, "Native ad impression logged!");
            }
        };

// Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    public void openAppUrl() {
        // Any app that handles ACTION_VIEW for Constants.developerUrl can open it.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.developerUrl));
        startActivity(i);
    }

    public void syncNotificationToggle() {
        // Defaults to true, so with nothing stored the on-button is checked; toggle() on an
        // unchecked radio button checks it, and the group unchecks the other one.
        boolean isOn = SharedPref.getInstance(appContext).getBoolean("switch-state", true);
        if (isOn) {
            dailyNotificationOn_Btn.toggle();
        } else {
            dailyNotificationOff_Btn.toggle();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    protected void onDestroy() {
        // Also releases the native ad when the screen ends some other way, such as a rotation.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
