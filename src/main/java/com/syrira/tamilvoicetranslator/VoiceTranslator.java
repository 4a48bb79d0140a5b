/*
 * Runs a two-way English/Tamil translation screen: the user types, pastes or dictates text into
 * whichever input is visible for the current direction, and the translate button hands it to a
 * Translator whose result returns through onTranslated into the matching output view. Translation
 * requests pass through a counter kept in SharedPref, so some requests first show an interstitial
 * ad and only run once onAdClosed or onAdFailed fires. The tamilToEnglish flag, switched by
 * setTranslationDirection, decides which views are visible, which language codes and speech
 * locales are used and where results are stored. Text-to-speech, clipboard, sharing and an in-app
 * keyboard for the Tamil input hang off the same click handler.
 */
package com.syrira.tamilvoicetranslator;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.selmelor.inApp_keyboard.InAppKeyboard;
import com.syrira.ads.AdmobInterstitialAdListener;
import com.syrira.helper.TextToSpeechHelper;
import com.syrira.sharedPreference.SharedPref;

import java.util.ArrayList;
import java.util.Locale;

public class VoiceTranslator extends BaseActivity implements View.OnClickListener, Translator.TranslateListener, AdmobInterstitialAdListener {

    /**
     * Identifies the speech recognition result in onActivityResult; any other request code is
     * ignored there.
     */
    private static final int VOICE_INPUT_REQUEST_CODE = 1220;
    /**
     * Created in setupViews; translateText shows it and onTranslated dismisses it, so both depend
     * on setupViews having run first.
     */
    private ProgressDialog progressDialog;
    @BindView(R.id.lbl_translation_txtv)
    TextView lblTranslation_txtv;
    @BindView(R.id.et_other_search)
    EditText etOtherSearch;
    @BindView(R.id.lbl_translated_txtv)
    TextView lblTranslated_txtv;
    @BindView(R.id.eng_trans_txtv)
    TextView engTrans_txtv;
    @BindView(R.id.other_trans_txtv)
    TextView otherTrans_txtv;
    @BindView(R.id.translate_btn)
    Button translate_btn;
    @BindView(R.id.top_speaker_imgbtn)
    ImageButton top_speaker_imgbtn;
    @BindView(R.id.top_copy_imgbtn)
    ImageButton topCopy_imgbtn;
    @BindView(R.id.reset_imgbtn)
    ImageButton reset_imgbtn;
    @BindView(R.id.mic_imgbtn)
    ImageButton mic_imgbtn;
    @BindView(R.id.swip_btn)
    ImageView swipeBtn;
    @BindView(R.id.from_lang)
    LinearLayout fromLanguage_mic;
    @BindView(R.id.to_lang)
    LinearLayout toLanguage_mic;
    @BindView(R.id.et_eng_search)
    EditText etEngSearch;
    @BindView(R.id.btns_at_ll)
    LinearLayout topBtnsAt_ll;
    @BindView(R.id.paste_imgbtn)
    ImageButton paste_imgbtn;
    @BindView(R.id.bottom_copy_imgbtn)
    ImageButton bottomCopy_imgbtn;
    @BindView(R.id.bottom_speaker_imgbtn)
    ImageButton bottom_speaker_imgbtn;
    @BindView(R.id.btns_bt_ll)
    LinearLayout topBtnsBt_ll;
    @BindView(R.id.bottom_btns_ll)
    LinearLayout bottomBtns_ll;
    @BindView(R.id.from_txtv)
    TextView fromLanguage_txtv;
    @BindView(R.id.to_txtv)
    TextView toLanguage_txtv;
    @BindView(R.id.bottom_share_imgbtn)
    ImageButton shareTranslationBtn;

    @BindView(R.id.inapp_keyboard)
    InAppKeyboard mInAppKeyboard;

    /**
     * tamilToEnglish picks the direction; englishToTamil is set to its opposite in both branches
     * of setTranslationDirection and is read by the swap and target-language handlers to choose
     * the next direction. The pending mic flags choose the recognition locale for one
     * startVoiceInput call and are cleared there.
     */
    private boolean tamilToEnglish = false, englishToTamil = true, keyboardShown = false,
            toLangMicPending = false, fromLangMicPending = false;
    /**
     * Trimmed source text from the last translate attempt and the last translation, one per
     * language; the speaker buttons read these rather than the current contents of the views.
     */
    private String otherSearchText, englishSearchText;
    private int counter = 0;
    /**
     * Built in initData as Tamil for India and used both for speech recognition and for
     * text-to-speech.
     */
    private Locale tamilLocale;
    /**
     * Set when a translation is deferred behind an interstitial and cleared by whichever ad
     * callback runs first, so the deferred translation runs once.
     */
    private boolean translatePending = false;
    private boolean paused = false; // Flag to track activity lifecycle

    // Advances the interstitial ad counter, then translates the current input
    private void translateFromInput() {
        // Each real translation advances the ad counter that the click handler tests. With
        // innerCount "0" the counter is pinned at 2 instead, which the click handler's fallback
        // interval of 2 divides evenly. Integer.parseInt throws NumberFormatException if the
        // stored setting is not numeric.
        String adCountSettings = SharedPref.getInstance(VoiceTranslator.this).getString("innerCount", "2");
        if (Integer.parseInt(adCountSettings) != 0) {
            int k = SharedPref.getInstance(VoiceTranslator.this).getInt("adcountInner", 0);
            SharedPref.getInstance(VoiceTranslator.this).putInt("adcountInner", k + 1);
        } else {
            SharedPref.getInstance(VoiceTranslator.this).putInt("adcountInner", 2);
        }

        // Returns before touching the views if binding has not happened; by then the ad counter
        // has already advanced.
        if (etEngSearch == null) return;
        String text;
        // In Tamil-to-English mode the source is the Tamil field; otherwise it is the English
        // field, whose system keyboard is hidden first. The trimmed source is remembered for the
        // top speaker button.
        if (tamilToEnglish) {
            text = etOtherSearch.getText().toString().trim();
            otherSearchText = text;
        } else {
            text = etEngSearch.getText().toString().trim();
            englishSearchText = text;
            Constants.hideKeyboard(appContext, etEngSearch);
        }

        // Whitespace-only input trims to an empty string and produces a toast instead of a network
        // request.
        if (text.equals("")) {
            Constants.showToast(appContext, getString(R.string.empty_translating_msg));
        } else {
            translateText(text);
        }
    }

    /**
     * Initializes the shared text-to-speech helper and, once it reports success, re-enters
     * speakText to do the speaking; a null text skips speaking and an init failure does nothing.
     */
    private void speakWhenReady(final String inText, final Locale targetLang) {
        try {
            final TextToSpeechHelper tts = TextToSpeechHelper.getInstance();
            tts.initTts(new TextToSpeechHelper.iTtsListener() {
                @Override
                public void onInitSuccess() {
                    if (inText != null) {
                        speakText(inText, targetLang);
                    }
                }

                @Override
                public void onInitFailure() {
                }
            });
        } catch (Exception e) {
            Toast.makeText(appContext, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Launches the platform speech recognizer in the language of the tapped side; recognized text
     * arrives in onActivityResult.
     */
    private void startVoiceInput() {
        if (appContext == null || etEngSearch == null) {
            return;
        }

        // The network check returns before any pending flag is cleared, so a pending flag survives
        // a failed attempt.
        if (!Constants.isNetworkAvailable(appContext)) {
            Constants.showToast(appContext, getString(R.string.internet_required));
            return;
        }

        // Defaults to US English. Example: with tamilToEnglish true and fromLangMicPending set,
        // the Tamil locale is chosen and the flag is reset, so the next call starts from US
        // English again.
        Locale recognitionLocale = Locale.US;
        if (toLangMicPending) {
            if (!tamilToEnglish) {
                recognitionLocale = tamilLocale;
            }
            toLangMicPending = false;
        } else if (fromLangMicPending) {
            if (tamilToEnglish) {
                recognitionLocale = tamilLocale;
            }
            fromLangMicPending = false;
        }

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The locale is passed in its string form, for tamilLocale "ta_IN".
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, recognitionLocale.toString());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));

        // A device with no activity able to handle speech recognition throws
        // ActivityNotFoundException, which becomes a toast.
        try {
            startActivityForResult(intent, VOICE_INPUT_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Constants.showToast(appContext, getString(R.string.speech_not_supported));
        }
    }

    /**
     * Acts only when the keyboard is GONE, so repeated taps on the field change nothing further.
     */
    private void showInAppKeyboard() {
        if (mInAppKeyboard.getVisibility() == View.GONE) {
            keyboardShown = true;
            mInAppKeyboard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops any current speech first, so a new request interrupts the old one. If the engine is
     * not initialized, initialization starts and speaking happens in its success callback;
     * otherwise the locale is applied before speaking.
     */
    private void speakText(String text, Locale locale) {
        TextToSpeechHelper tts = TextToSpeechHelper.getInstance();
        tts.stop();
        if (!tts.isInitialized()) {
            try {
                speakWhenReady(text, locale);
            } catch (Exception e) {
                Log.i("error : ", e.toString());
            }
        } else {
            tts.setLocaleAndVoice(locale, true, false);
            tts.speak(text);
        }
    }

    public void hideInAppKeyboard() {
        if (mInAppKeyboard.getVisibility() == View.VISIBLE) {
            mInAppKeyboard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTranslated(String result) {
        // Returns early if the context or the bound views are null.
        if (appContext == null || etEngSearch == null) {
            return;
        }

        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // A non-empty translation is stored as the target-language text for the bottom
            // speaker, shown in the output view for the current direction, and the button rows
            // switch from the before-translation set to the after-translation set; an empty result
            // only shows a toast.
            if (!result.equals("")) {
                TextView resultTextView;
                if (tamilToEnglish) {
                    englishSearchText = result;
                    resultTextView = engTrans_txtv;
                } else {
                    otherSearchText = result;
                    resultTextView = otherTrans_txtv;
                }
                resultTextView.setText(result);
                topBtnsBt_ll.setVisibility(View.GONE);
                topBtnsAt_ll.setVisibility(View.VISIBLE);
                bottomBtns_ll.setVisibility(View.VISIBLE);
            } else {
                Constants.showToast(appContext, getString(R.string.no_translation_found));
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes the in-app keyboard's key presses into editText and makes a tap on the field swap the
     * system keyboard for the in-app one.
     */
    public void attachKeyboard(final EditText editText) {
        mInAppKeyboard.setInputConnection(editText);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.hideKeyboard(appContext, editText);
                showInAppKeyboard();
            }
        });
    }

    @Override
    public void onAdLoaded() {
        // Not used in this logic
    }

    @Override
    public void onAdClosed() {
        // Runs the translation that was held back when the ad was shown.
        if (translatePending) {
            translatePending = false;
            translateFromInput();
        }
    }

    @Override
    public void onAdFailed() {
        // Without this, a failed ad would leave the request pending and never translated.
        if (translatePending) {
            translatePending = false;
            translateFromInput();
        }
    }

    // Logic to pass instant translation to async function
    public void translateText(String input) {
        if (appContext == null || etEngSearch == null) {
            return;
        }

        // Shows the blocking progress dialog, then starts a Translator with this activity as its
        // listener; the codes follow the direction, "ta" to "en" or "en" to "ta". The result comes
        // back through onTranslated.
        if (Constants.isNetworkAvailable(appContext)) {
            progressDialog.show();
            Translator translator = new Translator(appContext, VoiceTranslator.this);
            if (tamilToEnglish) {
                translator.setParams(input, "ta", "en");
            } else {
                translator.setParams(input, "en", "ta");
            }
            translator.execute("");
        } else {
            Constants.showToast(appContext, getString(R.string.internet_required));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful recognition that returned data is handled; any other outcome leaves
        // the inputs unchanged.
        if (requestCode == VOICE_INPUT_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> spokenTextList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Uses the first candidate in the recognizer's result list.
            String spokenText = spokenTextList.get(0);
            hideInAppKeyboard();
            if (TextUtils.isEmpty(spokenText)) {
                Constants.showToast(appContext, getString(R.string.speech_error));
            } else {
                if (tamilToEnglish) {
                    etOtherSearch.setText(spokenText);
                } else {
                    etEngSearch.setText(spokenText);
                }
                // Goes through the translate button's click handler, so the ad counter applies to
                // dictated text just as to typed text.
                translate_btn.performClick();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the in-app keyboard; only a second press leaves the activity.
        if (mInAppKeyboard.getVisibility() == View.VISIBLE) {
            hideInAppKeyboard();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.translate_btn:
                // The ad interval is innerCount, with 0 replaced by 2. Example with innerCount
                // "2": setupViews resets the counter to 0, so the first click finds 0 % 2 == 0,
                // shows an ad and translates when it closes, raising the counter to 1; the second
                // click translates directly and raises it to 2; the third click shows an ad again.
                String innerCount = SharedPref.getInstance(VoiceTranslator.this).getString("innerCount", "2");
                int adCount;
                if (Integer.parseInt(innerCount) != 0) {
                    adCount = Integer.parseInt(innerCount);
                } else {
                    adCount = 2;
                }
                int i = SharedPref.getInstance(VoiceTranslator.this).getInt("adcountInner", 0);

                if (i % adCount == 0) {
                    // Marks a translation as owed to the ad callbacks, as the ad is shown.
                    translatePending = true;
                    googleAds.showAd(false);
                } else {
                    translateFromInput();
                }
                break;

            case R.id.paste_imgbtn:
                // Appends clipboard text to the visible input rather than replacing it; a null
                // clipboard result shows an error toast.
                String copiedText = Constants.getClipboardText(appContext);
                if (copiedText != null) {
                    if (tamilToEnglish) {
                        etOtherSearch.append(copiedText);
                    } else {
                        etEngSearch.append(copiedText);
                    }
                } else {
                    Constants.showToast(appContext, getString(R.string.paste_error));
                }
                break;
            // Copies the text of the visible input; an empty input only shows a toast.
            case R.id.top_copy_imgbtn:
                String textToCopy;
                if (tamilToEnglish) {
                    textToCopy = etOtherSearch.getText().toString();
                    if (textToCopy.equals("")) {
                        Constants.showToast(appContext, getString(R.string.nothing_to_copy));
                    } else {
                        Constants.copyToClipboard(appContext, "copy_other", textToCopy);
                    }
                } else {
                    textToCopy = etEngSearch.getText().toString();
                    if (textToCopy.equals("")) {
                        Constants.showToast(appContext, getString(R.string.nothing_to_copy));
                    } else {
                        Constants.copyToClipboard(appContext, "copy_en", textToCopy);
                    }
                }
                break;
            // Copies the translated text from the output view for the current direction.
            case R.id.bottom_copy_imgbtn:
                String textToCopy2;
                if (tamilToEnglish) {
                    textToCopy2 = engTrans_txtv.getText().toString();
                    if (textToCopy2.equals("")) {
                        Constants.showToast(appContext, getString(R.string.nothing_to_copy));
                    } else {
                        Constants.copyToClipboard(appContext, "copy_en", textToCopy2);
                    }
                } else {
                    textToCopy2 = otherTrans_txtv.getText().toString();
                    if (textToCopy2.equals("")) {
                        Constants.showToast(appContext, getString(R.string.nothing_to_copy));
                    } else {
                        Constants.copyToClipboard(appContext, "copy_other", textToCopy2);
                    }
                }
                break;
            // Reads the stored source text, so edits made since the last translate attempt are not
            // spoken.
            case R.id.top_speaker_imgbtn:
                if (TextToSpeechHelper.getInstance().isSpeaking()) {
                    TextToSpeechHelper.getInstance().stop();
                }
                if (tamilToEnglish) {
                    speakText(otherSearchText, tamilLocale);
                } else {
                    speakText(englishSearchText, Locale.US);
                }
                break;
            // Reads the stored translation in the target language.
            case R.id.bottom_speaker_imgbtn:
                if (TextToSpeechHelper.getInstance().isSpeaking()) {
                    TextToSpeechHelper.getInstance().stop();
                }
                if (tamilToEnglish) {
                    speakText(englishSearchText, Locale.US);
                } else {
                    speakText(otherSearchText, tamilLocale);
                }
                break;
            // Toggles the direction: English to Tamil becomes Tamil to English, and back again.
            case R.id.swip_btn:
                hideInAppKeyboard();
                if (englishToTamil) {
                    setTranslationDirection(true);
                } else {
                    setTranslationDirection(false);
                }
                break;
            // Both the mic button and the source-language label start dictation in the source
            // language.
            case R.id.mic_imgbtn:
            case R.id.from_lang:
                fromLangMicPending = true;
                startVoiceInput();
                break;

            // Flips the direction before dictating, so the tapped target language becomes the new
            // source and speech is recognized in it; with English to Tamil active, tapping Tamil
            // switches to Tamil to English and recognizes in tamilLocale.
            case R.id.to_lang:
                fromLangMicPending = true;
                hideInAppKeyboard();
                if (!englishToTamil) {
                    setTranslationDirection(false);
                    startVoiceInput();
                } else {
                    setTranslationDirection(true);
                    startVoiceInput();
                }
                break;

            // Shares the output view for the current direction as plain text through the system
            // chooser.
            case R.id.bottom_share_imgbtn:
                TextView tvResult = tamilToEnglish ? engTrans_txtv : otherTrans_txtv;
                String result = tvResult.getText().toString();

                Intent intentShare = new Intent(Intent.ACTION_SEND);
                intentShare.setType("text/plain");
                intentShare.putExtra(Intent.EXTRA_SUBJECT,
                        getString(R.string.share_translation_subject));
                intentShare.putExtra(Intent.EXTRA_TEXT, result);

                startActivity(Intent.createChooser(intentShare, "Share via"));
                break;

            case R.id.reset_imgbtn:
                // Stops speech, clears every input and output and restores the button rows to
                // their before-translation state.
                TextToSpeechHelper.getInstance().stop();
                etOtherSearch.setText("");
                etEngSearch.setText("");
                engTrans_txtv.setText("");
                otherTrans_txtv.setText("");
                topBtnsBt_ll.setVisibility(View.VISIBLE);
                topBtnsAt_ll.setVisibility(View.GONE);
                bottomBtns_ll.setVisibility(View.GONE);
                hideInAppKeyboard();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_translator;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // appContext is assigned here and several methods check it for null before touching views.
        appContext = VoiceTranslator.this;
        tamilLocale = new Locale("ta", "IN");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // Registers this activity for the ad callbacks that complete deferred translations, then
        // starts loading an ad.
        googleAds.setListener(this);
        googleAds.loadAd();

        // Resetting the counter to 0 makes the first translation on this screen take the ad path.
        SharedPref.getInstance(appContext).putInt("adcountInner", 0);
        // Non-cancelable, so the dialog stays until onTranslated dismisses it; its message is
        // drawn black at 1.2 times the normal size.
        progressDialog = new ProgressDialog(appContext);
        progressDialog.setCancelable(false);
        SpannableString message = new SpannableString(getString(R.string.translating_message));
        message.setSpan(new ForegroundColorSpan(Color.BLACK), 0, message.length(), 0);
        message.setSpan(new RelativeSizeSpan(1.2f), 0, message.length(), 0);
        progressDialog.setMessage(message);

        translate_btn.setOnClickListener(this);
        top_speaker_imgbtn.setOnClickListener(this);
        topCopy_imgbtn.setOnClickListener(this);
        mic_imgbtn.setOnClickListener(this);
        fromLanguage_mic.setOnClickListener(this);
        toLanguage_mic.setOnClickListener(this);
        paste_imgbtn.setOnClickListener(this);
        bottomCopy_imgbtn.setOnClickListener(this);
        bottom_speaker_imgbtn.setOnClickListener(this);
        reset_imgbtn.setOnClickListener(this);
        swipeBtn.setOnClickListener(this);
        shareTranslationBtn.setOnClickListener(this);

        attachKeyboard(etOtherSearch);
        // Returning false leaves the touch unconsumed, so normal focus and click handling still
        // run.
        etOtherSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        // Replaces the click listener set by attachKeyboard with one that performs the same
        // keyboard swap.
        etOtherSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.hideKeyboard(appContext, etOtherSearch);
                showInAppKeyboard();
            }
        });
    }

    /**
     * Clears the English input and both outputs, resets the button rows, then shows the input and
     * output views for the chosen direction and updates the labels, the translate button text and
     * englishToTamil. Does nothing if the context or views are null.
     */
    public void setTranslationDirection(boolean isTamilToEnglish) {
        if (appContext == null || etEngSearch == null) {
            return;
        }

        TextToSpeechHelper.getInstance().stop();
        tamilToEnglish = isTamilToEnglish;
        etEngSearch.setText("");
        engTrans_txtv.setText("");
        otherTrans_txtv.setText("");
        topBtnsBt_ll.setVisibility(View.VISIBLE);
        topBtnsAt_ll.setVisibility(View.GONE);
        bottomBtns_ll.setVisibility(View.GONE);
        if (tamilToEnglish) {
            etOtherSearch.requestFocus();
            lblTranslation_txtv.setText(getString(R.string.tamil));
            lblTranslated_txtv.setText(getString(R.string.english));
            etOtherSearch.setVisibility(View.VISIBLE);
            engTrans_txtv.setVisibility(View.VISIBLE);
            etEngSearch.setVisibility(View.GONE);
            otherTrans_txtv.setVisibility(View.GONE);

            fromLanguage_txtv.setText(getString(R.string.tamil));
            toLanguage_txtv.setText(getString(R.string.english));

            translate_btn.setText(getResources().getString(R.string.tamil_translate));
            englishToTamil = false;
        } else {
            lblTranslation_txtv.setText(getString(R.string.english));
            lblTranslated_txtv.setText(getString(R.string.tamil));
            etEngSearch.setVisibility(View.VISIBLE);
            otherTrans_txtv.setVisibility(View.VISIBLE);
            etOtherSearch.setVisibility(View.GONE);
            engTrans_txtv.setVisibility(View.GONE);
            translate_btn.setText(getString(R.string.translate));

            fromLanguage_txtv.setText(getString(R.string.english));
            toLanguage_txtv.setText(getString(R.string.tamil));
            englishToTamil = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // Hides the in-app keyboard whenever the screen is paused.
        hideInAppKeyboard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;

        // Asks for a new interstitial on return to the screen when none is loaded.
        if (googleAds != null) {
            if (!googleAds.isAdLoaded()) {
                googleAds.loadAdIfNeeded(false);
            }
        }
    }

}
