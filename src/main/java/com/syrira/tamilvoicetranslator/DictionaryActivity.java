/*
 * Dictionary search screen that works in English or Tamil. The mode comes from the FROM extra and
 * can be flipped with a switch. Text typed, or spoken through speech recognition, filters a
 * WordsListAdapter built over Constants.records. Tapping a word counts taps in shared preferences
 * and sometimes shows an interstitial first. When that ad closes or fails, the adPending flag
 * opens WordDetailActivity for the selected record. setupViews reads the mode that initData sets,
 * and the search fields are bound to an in-app keyboard, with the system keyboard hidden.
 */
package com.syrira.tamilvoicetranslator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.selmelor.inApp_keyboard.InAppKeyboard;
import com.kyleduo.switchbutton.SwitchButton;
import com.syrira.adapter.WordsListAdapter;
import com.syrira.ads.AdmobInterstitialAdListener;
import com.syrira.listener.SelectedItemListener;
import com.syrira.model.Record;
import com.syrira.sharedPreference.SharedPref;

import java.util.ArrayList;
import java.util.Locale;

public class DictionaryActivity extends BaseActivity implements SelectedItemListener, AdmobInterstitialAdListener {


    /**
     * Chooses the visible search field, the speech locale, the adapter's mode and the URDU flag
     * passed on to the detail screen.
     */
    private boolean isTamilMode = false;
    private String fromLanguage = "ENG";


    /**
     * Set every time isTamilMode becomes true, so startVoiceInput, which reads it only in Tamil
     * mode, never sees it unset.
     */
    private Locale tamilLocale;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.banner_container)
    FrameLayout mFaceBook_layout;

    @BindView(R.id.ads_layout)
    RelativeLayout adsLayout;

    @BindView(R.id.inapp_keyboard)
    InAppKeyboard mInAppKeyboard;


    // search
    @BindView(R.id.layout_other_search)
    RelativeLayout layoutUrduSearch;
    @BindView(R.id.layout_eng_search)
    RelativeLayout layoutEngSearch;

    @BindView(R.id.et_eng_search)
    EditText etEngSearch;

    @BindView(R.id.et_other_search)
    EditText etOtherSearch;

    @BindView(R.id.lv_records)
    ListView lvRecords;

    @BindView(R.id.img_mic)
    ImageButton mImg_Mic;
    @BindView(R.id.img_other_mic)
    ImageButton mOtherMic_img;

    @BindView(R.id.switch_lang)
    SwitchButton switchLang;

    /**
     * Marks that the current tap is waiting on an interstitial, so only one of onAdClosed or
     * onAdFailed opens the detail, and only once.
     */
    private boolean adPending = false;
    private boolean isPaused = false;
    private Record selectedRecord;

    private boolean isMicActive = false;
    private boolean searchFocused = false;
    private WordsListAdapter wordsAdapter;
    private boolean keyboardShown = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dictionary;
    }

    @Override
    protected void initData(Bundle bundle) {
        appContext = this;

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // Any FROM value other than ENG selects Tamil mode. With no extras the English
            // defaults stay.
            fromLanguage = extras.getString("FROM", "ENG");

            if (fromLanguage.equals("ENG")) {
                isTamilMode = false;
            } else {
                isTamilMode = true;
                tamilLocale = new Locale("ta", "IN");
            }

        }


    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        if (mToolBar != null) {
            setSupportActionBar(mToolBar);
            getSupportActionBar().setTitle(null);

            if (fromLanguage.equals("ENG"))
                mToolBar.setTitle("English To " + getString(R.string.tamil));
            else
                mToolBar.setTitle(getString(R.string.tamil) + " To English");

            // Resets the tap counter to 0 on each entry. In onItemChanged, 0 % freq == 0, so the
            // first tapped word shows an ad.
            SharedPref.getInstance(appContext).putInt("adcountInner", 0);
            mToolBar.setNavigationIcon(R.drawable.ic_arrow_back);
            mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

        }

        //showing the ads
        if (Constants.showAds) {
            adsLayout.setVisibility(View.VISIBLE);
        } else
            adsLayout.setVisibility(View.GONE);

        // The listener is registered before loading, so ad callbacks reach this activity.
        googleAds.setListener(this);
        googleAds.loadAd();
        googleAds.loadAdIfNeeded(false);
        loadBannerAd(mFaceBook_layout);

        mImg_Mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMicActive = true;
                // wordsAdapter already exists here, because setupSearchWatchers below builds it
                // before any click can arrive.
                wordsAdapter.notifyDataSetChanged();
                startVoiceInput();
            }
        });
        mOtherMic_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMicActive = true;
                wordsAdapter.notifyDataSetChanged();
                startVoiceInput();
            }
        });

        setupSearchWatchers();

        etOtherSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.hideKeyboard(appContext, etOtherSearch);
                showInAppKeyboard();
            }
        });

        // The initial state is set before the listener is attached, so it does not trigger a
        // second setupSearchWatchers run.
        switchLang.setChecked(isTamilMode);
        switchLang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isTamilMode = true;
                    tamilLocale = new Locale("ta", "IN");
                } else
                    isTamilMode = false;

                // Rebuilds the search UI for the new mode: it clears both fields, swaps the
                // visible search box and creates a fresh adapter with the new isTamilMode.
                setupSearchWatchers();
            }
        });

    }

    /**
     * Binds the in-app keyboard to the Tamil field, attaches filtering watchers to both fields,
     * then calls resetSearchUi, which ends by installing a new adapter.
     */
    private void setupSearchWatchers() {
        // This replaces the click listener on etOtherSearch with one that does the same thing:
        // hide the system keyboard, show the in-app one.
        bindKeyboardToField(etOtherSearch);

        Constants.hideKeyboard(appContext, etOtherSearch);


        lvRecords.setTextFilterEnabled(true);
        etOtherSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // When user changed the Text; empty text filters nothing out.
                if (wordsAdapter != null) {
                    // On the first run, resetSearchUi clears the fields before setupAdapter, so
                    // wordsAdapter is still null at that point. That is why the null check is
                    // needed.
                    wordsAdapter.getFilter().filter(s.toString());
                }

            }
        });

        etEngSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // When user changed the Text; empty text filters nothing out.
                if (wordsAdapter != null) {

                    wordsAdapter.getFilter().filter(s.toString());
                }

            }
        });

        resetSearchUi();

    }

    /**
     * Clears both search fields and shows the search box for the current language.
     */
    public void resetSearchUi() {
        // Clearing the fields fires the watchers with empty text, which filters nothing out. The
        // unfiltered list comes from the new adapter built at the end.
        etOtherSearch.setText("");
        etEngSearch.setText("");

        hideInAppKeyboard();


        Constants.hideKeyboard(appContext, etEngSearch);
        // In Tamil mode the Tamil field takes focus, so the in-app keyboard's input lands there.
        if (isTamilMode) {
            etOtherSearch.requestFocus();
            layoutEngSearch.setVisibility(View.GONE);
            layoutUrduSearch.setVisibility(View.VISIBLE);
        } else {
            layoutUrduSearch.setVisibility(View.GONE);
            layoutEngSearch.setVisibility(View.VISIBLE);
        }
        setupAdapter();
    }

    private void setupAdapter() {
        // The adapter reads the shared static record list and reports taps and removals back
        // through this activity's listener methods.
        wordsAdapter = new WordsListAdapter(appContext, isTamilMode, Constants.records, this);
        lvRecords.setAdapter(wordsAdapter);


    }

    /**
     * Starts speech recognition in the language of the current search mode.
     */
    private void startVoiceInput() {
        if (appContext == null || etEngSearch == null)
            return;

        // Recognition needs a network here, so without one the user only sees a toast.
        if (!Constants.isNetworkAvailable(appContext)) {
            Constants.showToast(appContext, getString(R.string.internet_required));
            return;
        }

        Locale locale;
        // locale.toString gives the tag passed to the recognizer, for example ta_IN in Tamil mode
        // or en_US otherwise.
        if (isTamilMode)
            locale = tamilLocale;
        else
            locale = Locale.US;

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale.toString());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            // The request code 1220 must match the case in onActivityResult for the recognized
            // text to be delivered.
            startActivityForResult(intent, 1220);
        } catch (ActivityNotFoundException e) {
            Constants.showToast(appContext, getString(R.string.speech_not_supported));
        }
    }

    private void showInAppKeyboard() {
        if (mInAppKeyboard.getVisibility() == View.GONE) {
            mInAppKeyboard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemChanged(boolean isAdded, int position, Record obj) {
        selectedRecord = obj;
        // The frequency is stored as a string that defaults to "2". A stored 0 is replaced by 2 so
        // the modulo below never divides by zero.
        int freq = Integer.parseInt(SharedPref.getInstance(this).getString("innerCount", "2"));
        if (freq == 0) freq = 2;
        // With freq 2, taps at counter 0, 2, 4 show an ad first and taps at 1, 3 open the detail
        // directly, because openWordDetail adds 1 each time.
        if (SharedPref.getInstance(this).getInt("adcountInner", 0) % freq == 0) {
            adPending = true;
            // The detail then opens from onAdClosed or onAdFailed, which check adPending.
            googleAds.showAd(false);
        } else
            openWordDetail();
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailed() {
        if (adPending) {
            adPending = false;
            openWordDetail();
        }
    }

    @Override
    public void onAdClosed() {
        if (adPending) {
            adPending = false;
            openWordDetail();
        }
    }

    public void hideInAppKeyboard() {
        if (mInAppKeyboard.getVisibility() == View.VISIBLE) {
            mInAppKeyboard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemRemoved(int position) {
        // A positive position shows the list if it was hidden and scrolls back to the top.
        if (position > 0) {
            if (lvRecords.getVisibility() == View.INVISIBLE) {
                lvRecords.setVisibility(View.VISIBLE);
            }
            lvRecords.smoothScrollToPosition(0);

        } else {
            if (lvRecords.getVisibility() == View.INVISIBLE) {
                lvRecords.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Sends the in-app keyboard's input to this field and replaces the field's click listener.
     */
    public void bindKeyboardToField(EditText editText) {
        mInAppKeyboard.setInputConnection(editText);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.hideKeyboard(appContext, editText);
                showInAppKeyboard();
            }
        });
    }

    public void openWordDetail() {
        // When the stored frequency is 0, the counter is set to 2, so the next onItemChanged
        // (which uses 2) finds 2 % 2 == 0 and shows an ad.
        int freq = Integer.parseInt(SharedPref.getInstance(this).getString("innerCount", "2"));
        if (freq != 0) {
            int countInner = SharedPref.getInstance(this).getInt("adcountInner", 0);

            SharedPref.getInstance(this).putInt("adcountInner", countInner + 1);
        } else {
            SharedPref.getInstance(this).putInt("adcountInner", 2);

        }
        Bundle bundle = new Bundle();
        // The key URDU carries the Tamil-mode flag. The receiving screen reads it under that name.
        bundle.putBoolean("URDU", isTamilMode);

        bundle.putParcelable("WORD", selectedRecord);
        startActivityWithBundle(WordDetailActivity.class, bundle);
    }

    @Override
    public void onBackPressed() {
        // A visible in-app keyboard is hidden, but the activity finishes either way instead of
        // only closing the keyboard.
        if (mInAppKeyboard.getVisibility() == View.VISIBLE) {
            hideInAppKeyboard();
        }

        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        // Reloads the interstitial on return if none is loaded, so the next qualifying tap can
        // show one.
        if (googleAds != null && !googleAds.isAdLoaded())
            googleAds.loadAdIfNeeded(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        // Both keyboards are hidden while paused so neither is left open over other screens.
        hideInAppKeyboard();
        Constants.hideKeyboard(appContext, etEngSearch);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the in-app keyboard when the activity is destroyed.
        mInAppKeyboard.release();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1220: {
                // Only a successful result that carries data is used. Cancelling recognition
                // leaves the fields as they are.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    // Only the first, most likely recognition result is used. If it is empty, the
                    // user sees speech_error.
                    if (TextUtils.isEmpty(result.get(0))) {
                        Constants.showToast(appContext, getString(R.string.speech_error));
                    } else {
                        Constants.hideKeyboard(appContext, etOtherSearch);
                        // Setting the text fires that field's watcher, so the list is filtered by
                        // the spoken word.
                        if (!isTamilMode)
                            etEngSearch.setText(result.get(0));
                        else
                            etOtherSearch.setText(result.get(0));
                    }
                }
                break;
            }

        }
    }

}
