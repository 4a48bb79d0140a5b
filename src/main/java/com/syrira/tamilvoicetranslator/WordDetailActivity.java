/*
 * Shows one word record passed in the launching intent, an English word and its translation, and
 * lets the user hear, copy, share and favorite either side. initData reads the record and flags,
 * then creates two TextToSpeech engines, English and Tamil; when the intent has extras it also
 * creates a third engine that serves only as the first value of currentTts. setupViews fills the
 * text views, reads the favorite state from DBManager and may write a history row on a background
 * task. Clicks go through onClick, where the speaker buttons switch currentTts between the two
 * engines. activeSpeaker records which button acted last, so the utterance listener's icon changes
 * land on the right button.
 */
package com.syrira.tamilvoicetranslator;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.syrira.helper.AppExceptionHandling;
import com.syrira.helper.DBManager;
import com.syrira.model.Record;

import java.util.Locale;

public class WordDetailActivity extends BaseActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ads_layout)
    RelativeLayout adsLayout;
    @BindView(R.id.banner_container)
    FrameLayout mFaceBook_layout;
    @BindView(R.id.tv_eng_word)
    TextView tvEngWord;
    @BindView(R.id.tv_urdu_word)
    TextView tvUrduWord;
    @BindView(R.id.favorite_imgbtn)
    ImageButton favorite_imgbtn;
    @BindView(R.id.top_speaker_imgbtn)
    ImageButton top_speaker_imgbtn;
    @BindView(R.id.bottom_speaker_imgbtn)
    ImageButton bottom_speaker_imgbtn;
    @BindView(R.id.top_copy_imgbtn)
    ImageButton topCopy_imgbtn;
    @BindView(R.id.bottom_copy_imgbtn)
    ImageButton bottomCopy_imgbtn;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.meaning_share_imgbtn)
    ImageButton shareMeaningBtn;

    /**
     * currentTts is the engine that speak and stopSpeaking act on; after any speaker tap that
     * speaks, it points to englishTts or tamilTts.
     */
    private TextToSpeech englishTts, tamilTts, currentTts;
    private Locale englishLocale, tamilLocale;
    /**
     * 0 means no speaker button has been used yet, 1 the top (English) button and 2 the bottom
     * (translation) button; setSpeakerIcon uses it to choose which icon to change.
     */
    private int activeSpeaker = 0;
    /**
     * tamilSupported stays false until the Tamil engine's onInit succeeds, so a bottom-speaker tap
     * before then shows the not-supported toast.
     */
    private boolean isUrdu, tamilSupported = false, isFavorite = false;
    private Record record;
    private boolean fromNotification;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_word_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        appContext = WordDetailActivity.this;
        exceptionHandler = new AppExceptionHandling(WordDetailActivity.this, null, false);
        Bundle dataBundle = getIntent().getExtras();
        if (dataBundle != null) {
            //get the current record
            record = dataBundle.getParcelable("WORD");

            // Defaults to true when the URDU key is absent; the value decides the is_urdu column
            // written in toggleFavorite and saveToHistory.
            isUrdu = dataBundle.getBoolean("URDU", true);

            fromNotification = getIntent().getBooleanExtra("FROM_NOTIF", false);

            // This engine reports to the activity's empty onInit, so its init result is never
            // checked.
            currentTts = new TextToSpeech(appContext, this);
            currentTts.setLanguage(Locale.US);
        }
        // finish only asks for the activity to close; the statements below still run in this call.
        if (record == null) {
            Toast.makeText(this, "Error occurred. Please try again.", Toast.LENGTH_SHORT).show();
            finish();
        }

        englishLocale = Locale.US;
        // "ta" is the ISO 639-1 code for Tamil; whether the device can speak it is learned only in
        // the engine's onInit.
        tamilLocale = new Locale("ta");
        englishTts = new TextToSpeech(appContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // setLanguage is called inside onInit because an engine cannot be configured
                    // before init succeeds; an English failure is only logged, so taps still try
                    // to speak.
                    int result = englishTts.setLanguage(englishLocale);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "This Language is not supported");
                    }
                } else {
                    Log.e("TTS", "Initialization Failed!");
                }
            }
        });

        tamilTts = new TextToSpeech(appContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                boolean ts = false;
                if (status == TextToSpeech.SUCCESS) {
                    int result = tamilTts.setLanguage(tamilLocale);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "This Language is not supported");
                    } else {
                        ts = true;
                    }
                } else {
                    Log.e("TTS", "Initialization Failed!");
                }
                // Written from the init callback and read in onClick; every failure path leaves ts
                // false.
                tamilSupported = ts;
            }
        });
        // Only these two engines get listeners; speak is reached only after currentTts has been
        // set to one of them, so every utterance reports start, done and error.
        setUtteranceListener(englishTts);
        setUtteranceListener(tamilTts);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            getSupportActionBar().setTitle(null);
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        //show the ads layout only when ads are enabled
        adsLayout.setVisibility(Constants.showAds ? View.VISIBLE : View.INVISIBLE);

        //Load Ad
        loadBannerAd(mFaceBook_layout);

        Bundle params = new Bundle();
        params.putString("item_name", "Word Detail Screen");
        ((Global) getApplication()).firebaseAnalytics.logEvent("view_item", params);

        // set the data
        tvEngWord.setText(record.engWord);
        tvUrduWord.setText(record.urduWord);
        // The favorite flag is read once here; after that toggleFavorite keeps it in step with the
        // database.
        isFavorite = DBManager.getInstance(appContext).isFavorite(record.wordId);
        updateFavoriteIcon();
        // History is written only when the preference allows it and the screen was not opened from
        // a notification (FROM_NOTIF extra).
        if (sharedPref.isHistoryEnabled() && !fromNotification) {
            //saving visited words in database
            saveHistoryInBackground();
        }

        favorite_imgbtn.setOnClickListener(this);
        top_speaker_imgbtn.setOnClickListener(this);
        bottom_speaker_imgbtn.setOnClickListener(this);
        topCopy_imgbtn.setOnClickListener(this);
        bottomCopy_imgbtn.setOnClickListener(this);
        shareMeaningBtn.setOnClickListener(this);
    }

    /**
     * The flag flips only when the database call reports success; updateFavoriteIcon runs either
     * way, so the icon always shows the flag's current value.
     */
    private void toggleFavorite() {
        if (isFavorite) {
            //So remove it from database
            if (DBManager.getInstance(appContext).removeFavorite(record.wordId))
                isFavorite = false;
        } else {
            //so add it to database
            ContentValues cv = new ContentValues();
            cv.put("word_id", record.wordId);
            cv.put("urdu_word", record.urduWord);
            cv.put("eng_word", record.engWord);
            // Stores 0 when isUrdu is true and 1 otherwise; saveToHistory uses the same mapping,
            // and the two must stay alike.
            cv.put("is_urdu", isUrdu ? 0 : 1);
            // A return above zero is taken as success; word_id is passed as the where-clause
            // argument.
            if (DBManager.getInstance(appContext).upsert("favorites", null, cv, "word_id = ?", new String[]{String.valueOf(record.wordId)}) > 0)
                isFavorite = true;
        }
        updateFavoriteIcon();
    }

    private void updateFavoriteIcon() {
        if (isFavorite)
            favorite_imgbtn.setImageResource(R.drawable.ic_favrt_h);
        else
            favorite_imgbtn.setImageResource(R.drawable.ic_favrt_r);
    }

    /**
     * runOnUiThread runs the task at once when called on the UI thread, as from onClick, so
     * activeSpeaker is read before onClick changes it. Calls from the listener callbacks are
     * posted to the UI thread instead. When activeSpeaker is 0 only the progress bar is hidden.
     */
    private void setSpeakerIcon(final int drawableId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                if (activeSpeaker == 1) {
                    top_speaker_imgbtn.setImageResource(drawableId);
                } else if (activeSpeaker == 2) {
                    bottom_speaker_imgbtn.setImageResource(drawableId);
                }
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void speak(String text) {

        if (currentTts != null) {
            // The id is the same string for every utterance; the listener below ignores the id, so
            // this does not matter to it.
            String id = "" + hashCode();
            // QUEUE_FLUSH drops anything still queued on this engine; this four-argument speak
            // needs API 21, hence the TargetApi annotation.
            currentTts.speak(text, TextToSpeech.QUEUE_FLUSH, null, id);
        }
    }

    /**
     * onError shows a toast, and then resets the icon through setSpeakerIcon, which also hides the
     * progress bar.
     */
    private void setUtteranceListener(TextToSpeech tempTts) {
        if (tempTts != null)
            tempTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    setSpeakerIcon(R.drawable.ic_speaker_selected);
                }

                @Override
                public void onDone(String utteranceId) {
                    setSpeakerIcon(R.drawable.ic_speaker);
                }

                @Override
                public void onError(String utteranceId) {
                    WordDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(WordDetailActivity.this, getString(R.string.tts_error), Toast.LENGTH_LONG).show();
                        }
                    });
                    setSpeakerIcon(R.drawable.ic_speaker);
                }
            });
    }

    /**
     * Moves the database write off the UI thread; the String parameter and result are unused, and
     * any exception is printed so a failed write does not crash the screen.
     */
    private class SaveHistoryTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... urls) {

            try {

                saveToHistory();

            } catch (Exception e) {
                e.printStackTrace();

            }

            return "";
        }

        @Override
        protected void onPostExecute(String result) {

        }
    }

    private void saveToHistory() {
        ContentValues cv = new ContentValues();
        cv.put("word_id", record.wordId);
        cv.put("urdu_word", record.urduWord);
        cv.put("eng_word", record.engWord);
        cv.put("is_urdu", isUrdu ? 0 : 1);

        // Same call shape as the favorites upsert, with word_id as the where-clause argument.
        DBManager.getInstance(appContext).upsert("history", null, cv, "word_id = ?", new String[]{String.valueOf(record.wordId)});
    }

    public void saveHistoryInBackground() {
        new SaveHistoryTask().execute("");
    }

    /**
     * Stops only when the engine reports it is speaking; a null engine, as when the intent had no
     * extras, is skipped.
     */
    public void stopSpeaking() {
        if (currentTts != null && currentTts.isSpeaking()) {
            currentTts.stop();
        }
    }

    /**
     * Callback for the engine created in initData; its result is ignored.
     */
    @Override
    public void onInit(int i) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops speech so it does not continue once the activity is paused.
        stopSpeaking();
    }

    @Override
    public void onClick(View v) {
        String word;
        TextToSpeech tempTts;
        switch (v.getId()) {
            case R.id.top_copy_imgbtn:
                word = tvEngWord.getText().toString();
                if (word.equals("")) {
                    Constants.showToast(appContext, getString(R.string.nothing_to_copy));
                } else
                    Constants.copyToClipboard(appContext, "copy_en", word);
                break;
            case R.id.bottom_copy_imgbtn:
                word = tvUrduWord.getText().toString();
                if (word.equals("")) {
                    Constants.showToast(appContext, getString(R.string.nothing_to_copy));
                } else
                    Constants.copyToClipboard(appContext, "copy_ur", word);
                break;
            case R.id.top_speaker_imgbtn:
                // On the very first tap this marks the top button active, so the ==2 check below
                // cannot fire.
                if (activeSpeaker == 0)
                    activeSpeaker = 1;
                if (currentTts != null && currentTts.isSpeaking()) {
                    currentTts.stop();
                    setSpeakerIcon(R.drawable.ic_speaker);
                    tempTts = null;
                } else {
                    tempTts = englishTts;
                }
                if (activeSpeaker == 2)
                    tempTts = englishTts;

                if (tempTts != null) {
                    // The engine made in initData is never used again once replaced.
                    if (currentTts != englishTts && currentTts != tamilTts) currentTts.shutdown();
                    currentTts = tempTts;
                    word = record.engWord;
                    progressBar.setVisibility(View.VISIBLE);
                    speak(word);
                }

                activeSpeaker = 1;
                break;
            // Mirrors the top-speaker logic, with one difference: speech happens only when
            // tamilSupported is true.
            case R.id.bottom_speaker_imgbtn:
                if (activeSpeaker == 0)
                    activeSpeaker = 2;
                if (currentTts != null && currentTts.isSpeaking()) {
                    currentTts.stop();
                    setSpeakerIcon(R.drawable.ic_speaker);
                    tempTts = null;
                } else {
                    tempTts = tamilTts;
                }
                if (activeSpeaker == 1)
                    tempTts = tamilTts;

                if (tempTts != null) {
                    if (tamilSupported) {
                        if (currentTts != englishTts && currentTts != tamilTts) currentTts.shutdown();
                        currentTts = tempTts;
                        word = record.urduWord;
                        progressBar.setVisibility(View.VISIBLE);
                        speak(word);
                    } else {
                        Constants.showToast(appContext, getString(R.string.language_not_supported));
                        return;
                    }
                }
                activeSpeaker = 2;
                break;
            case R.id.favorite_imgbtn:
                toggleFavorite();
                break;
            case R.id.meaning_share_imgbtn:
                // The share text is the translation view's text, with the English word as the
                // subject.
                word = tvUrduWord.getText().toString();

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, tvEngWord.getText().toString());
                share.putExtra(Intent.EXTRA_TEXT, word);

                startActivity(Intent.createChooser(share, "Share via"));
                break;
        }
    }

    /**
     * currentTts usually refers to one of the other two engines, so that engine can be shut down
     * twice. Exceptions are caught and printed, so super.onDestroy always runs.
     */
    @Override
    protected void onDestroy() {
        try {
            if (englishTts != null) {
                englishTts.shutdown();
            }
            if (tamilTts != null) {
                tamilTts.shutdown();
            }
            if (currentTts != null) {
                currentTts.shutdown();
            }
        } catch (IllegalArgumentException se) {
            se.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
