/*
 * Splash screen that loads the word database on an RxJava io thread, shows an AdMob native ad or a
 * placeholder, preloads an interstitial, and fills a progress bar from a worker thread.
 * readyChecker polls on a handler and reveals the next button once the database is loaded and the
 * interstitial has loaded or waiting for it is given up. The flags dbReady, adReady, adCounter and
 * paused are set by callbacks and read by that poller. Next shows a ready interstitial, whose
 * close opens MainActivity; otherwise MainActivity opens at once with the INDEX and FROM_NOTIF
 * extras passed on.
 */
package com.syrira.tamilvoicetranslator;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.nativead.NativeAd;
import com.syrira.ads.AdmobInterstitialAdListener;
import com.syrira.ads.admobnative.NativeTemplateStyle;
import com.syrira.ads.admobnative.TemplateView;
import com.syrira.helper.DBManager;
import com.syrira.helper.TextToSpeechHelper;
import com.syrira.sharedPreference.SharedPref;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class SplashActivity extends BaseActivity implements AdmobInterstitialAdListener {

    private final String tag = this.getClass().getSimpleName();
    @BindView(R.id.shimmer_eefects)
    ShimmerFrameLayout mShimmer;
    @BindView(R.id.tv_app_name_label)
    TextView mNextButton_txtv;
    @BindView(R.id.loading_text)
    TextView mLoading_txtv;
    @BindView(R.id.bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.loading_layout)
    RelativeLayout mLoading_layout;
    @BindView(R.id.maindummay_layout)
    LinearLayout maindummaylayout;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;
    @BindView(R.id.ads_layout)
    LinearLayout mMainNativeAd_layout;
    /**
     * Delay before the first check after a resume, and also a counter: each failed check adds 1000
     * while the retry itself always waits 1000 ms. Starting at 2000, the eighth failed check
     * raises it to 10000, so the check about 10 s in stops waiting for the ad.
     */
    private long delayMillis = 2000; // initial delay = 2 seconds
    /**
     * Interstitial load failures counted while not paused; three of them end the wait for the ad.
     */
    private int adCounter = 0;
    private int startIndex;
    private boolean fromNotification = false;
    private boolean dbReady = false;
    private boolean adReady = false;
    private boolean paused = false;
    private final Handler handler = new Handler();
    private int progress = 0;
    private Runnable readyChecker = new Runnable() {
        @Override
        public void run() {
            // Reads as dbReady && (adReady || no network || adCounter >= 3 || delayMillis >=
            // 10000), since && binds tighter than ||; the database is always required.
            if (adReady && dbReady
                    || (!Constants.isNetworkAvailable(appContext) || adCounter >= 3 || delayMillis >= 10000)
                    && dbReady) {
                // DB ready and either the ad is loaded or waiting for it is given up
                handler.removeCallbacks(readyChecker);
                mNextButton_txtv.setVisibility(View.VISIBLE);
                mLoading_layout.setVisibility(View.GONE);
            } else {
                // Not ready yet, increase the delay and retry
                delayMillis += 1000;
                handler.postDelayed(this, 1000);
            }
        }
    };

    private void loadDatabaseAsync() {
        // initDatabase runs on the io scheduler and onDatabaseLoaded on the main thread, so
        // dbReady is only written on the UI thread where readyChecker reads it.
        Observable.fromCallable(() -> initDatabase()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> onDatabaseLoaded(s));
    }

    /**
     * Catches every exception and always returns the empty string, so the database counts as ready
     * even when loading threw.
     */
    private String initDatabase() {
        try {
            Constants.records.clear();
            DBManager dbManager = new DBManager(this);
            try {
                dbManager.initializeDatabase();
            } catch (IOException e) {
                e.printStackTrace();
            }
            DBManager.getInstance(appContext).loadAllWords();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void onDatabaseLoaded(String s) {
        dbReady = true;
    }

    private void updateProgressBar() {
        mProgressBar.setProgress(progress);
    }

    /**
     * Runs on a worker thread: 150 steps of 50 ms, about 7.5 s, each posting the current value to
     * the given main-thread handler.
     */
    private void runProgressLoop(Handler handler) {
        // Update progress bar
        while (progress < 150) {
            progress += 1;
            try {
                Thread.sleep(50);
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }
            handler.post(() -> updateProgressBar());
        }
    }

    private void onNextClicked(View view) {

        // With a loaded interstitial, opening MainActivity waits for onAdClosed.
        if (adReady) {
            googleAds.showInterstitialAd(false);
        } else {
            openMainActivity();
        }
    }


    private void showNativeAdView(TemplateView templateView, NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
        mShimmer.stopShimmer();
        mMainNativeAd_layout.setVisibility(View.VISIBLE);
        mShimmer.setVisibility(View.GONE);
        templateView.setVisibility(View.VISIBLE);
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);
    }


    private void loadNativeAd() {
        TemplateView mTemplateView = findViewById(R.id.mTemplateView);
        mShimmer.startShimmer();
        // Register the test device for ads.
        List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        new AdLoader.Builder(this, getResources().getString(R.string.admob_native))
                .forNativeAd(ad -> showNativeAdView(mTemplateView, ad)).build()
                .loadAd(new AdRequest.Builder().build());
    }


    private void openMainActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt("INDEX", startIndex);
        bundle.putBoolean("FROM_NOTIF", fromNotification);
        startActivityWithBundle(MainActivity.class, bundle);
        // Finishing removes the splash screen from the back stack.
        finish();
    }


    @Override
    public void onAdLoaded() {
        adReady = true;
    }

    @Override
    public void onAdClosed() {
        openMainActivity();
    }

    @Override
    public void onAdFailed() {
        // Failures while paused are not counted toward the three that end the wait.
        if (!paused) {
            adCounter++;

        }
    }


    @Override
    public void onBackPressed() {
        // Do nothing.
    }

    @Override
    protected void onPause() {
        paused = true;
        // Polling stops while the screen is hidden; onResume restarts it with the current
        // delayMillis.
        handler.removeCallbacks(readyChecker);
        super.onPause();
    }

    @Override
    protected void onResume() {
        paused = false;
        // Removing first keeps a resume from leaving two pending checks.
        handler.removeCallbacks(readyChecker);
        // Check network availability and load state periodically
        handler.postDelayed(readyChecker, delayMillis);
        super.onResume();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData(Bundle bundle) {
        this.appContext = this;
        sharedPref = new SharedPref(SplashActivity.this);
        SharedPref.getInstance(appContext).putInt("adcountMain", 0);

        TextToSpeechHelper.getInstance().init(getApplicationContext());
        // Without extras the index is 0 and the notification flag false.
        startIndex = getIntent().getIntExtra("INDEX", 0);
        fromNotification = getIntent().getBooleanExtra("FROM_NOTIF", false);

        loadDatabaseAsync();
    }

    @Override
    protected void setupViews(Bundle bundle) {
        Bundle params = new Bundle();
        params.putString("item_name", "Splash Screen");
        ((Global) getApplication()).firebaseAnalytics.logEvent("view_item", params);


        // Defaults to true, which requests the native ad; otherwise the static placeholder
        // replaces the shimmer and ad container.
        boolean useMainNative = SharedPref.getInstance(appContext).getBoolean("nativeOnSplash", true);
        if (useMainNative) {
            maindummaylayout.setVisibility(View.GONE);
            loadNativeAd();
        } else {
            mShimmer.setVisibility(View.GONE);
            mMainNativeAd_layout.setVisibility(View.GONE);
            maindummaylayout.setVisibility(View.VISIBLE);
        }


        // The listener is set before loading so onAdLoaded and onAdFailed reach this activity.
        googleAds.setAdListener(this);
        // When preloading is off, adReady stays false; with a network the button then shows only
        // once delayMillis reaches 10000, about 10 s after resume.
        boolean preloadInterstitial = SharedPref.getInstance(appContext).getBoolean("interstitialOnSplash", true);
        if (preloadInterstitial) {
            googleAds.initInterstitialAd();
            googleAds.loadInterstitialAd(false);
        }


        // Created on the main thread, so the worker's posts run updateProgressBar on the UI
        // thread.
        final Handler handler = new Handler();
        new Thread(() -> runProgressLoop(handler)).start();

        mNextButton_txtv.setOnClickListener(view -> onNextClicked(view));

        String link = getIntent().getStringExtra("LINK");
        if (!TextUtils.isEmpty(link)) {
            // A LINK extra opens the store; the button still shows once loading is done, for when
            // the user comes back.
            Constants.openPlayStore(this, link);
        }
    }

    /**
     * Performs the same load as initDatabase; its activity field has to be assigned before
     * execute, as both methods dereference it.
     */
    private class LoadDatabaseTask extends AsyncTask<String, Void, String> {
        SplashActivity activity;

        @Override
        protected String doInBackground(String... strings) {

            try {
                Constants.records.clear();
                DBManager dbManager = new DBManager(activity);
                try {
                    dbManager.initializeDatabase();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                DBManager.getInstance(activity.appContext).loadAllWords();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";

        }

        @Override
        protected void onPostExecute(String result) {

            activity.dbReady = true;
        }
    }

}
