/*
 * Keeps a single TextToSpeech engine for the whole app. The calls must come in order: getInstance,
 * then init with any context, then initTts. Until the engine's init callback reports success,
 * speak and setLocaleAndVoice do nothing. A new initTts call replaces the engine and marks it
 * uninitialized until its own callback arrives.
 */
package com.syrira.helper;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import java.util.Locale;

/**
 * One TextToSpeech engine shared by the app. init stores the context; initTts binds the engine
 * and reports the result.
 */
public class TextToSpeechHelper {

    public interface iTtsListener {
        void onInitSuccess();

        void onInitFailure();
    }

    private static TextToSpeechHelper instance;
    private Context context;
    private TextToSpeech tts;
    private boolean initialized;

    public static TextToSpeechHelper getInstance() {
        if (instance == null) {
            instance = new TextToSpeechHelper();
        }
        return instance;
    }

    public void init(Context context) {
        // The application context is stored, so this long-lived singleton never holds an activity.
        this.context = context.getApplicationContext();
    }

    public void initTts(final iTtsListener listener) {
        // Reset first, so that isInitialized stays false from here until the new engine answers.
        initialized = false;
        tts = new TextToSpeech(context, status -> {
            // Any status other than SUCCESS counts as a failure, and the listener hears exactly
            // one of its two callbacks.
            initialized = status == TextToSpeech.SUCCESS;
            if (initialized) {
                listener.onInitSuccess();
            } else {
                listener.onInitFailure();
            }
        });
    }

    public boolean isInitialized() {
        return tts != null && initialized;
    }

    public boolean isSpeaking() {
        return tts != null && tts.isSpeaking();
    }

    public void stop() {
        if (tts != null) {
            tts.stop();
        }
    }

    public void speak(String text) {
        if (isInitialized()) {
            // QUEUE_FLUSH stops the current utterance and drops any queued ones, so only the
            // latest text is spoken.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "tts");
        }
    }

    /**
     * Sets the language and, when asked, the first installed voice of that locale.
     */
    public void setLocaleAndVoice(Locale locale, boolean setLanguage, boolean setVoice) {
        if (!isInitialized()) {
            return;
        }
        if (setLanguage) {
            tts.setLanguage(locale);
        }
        // getVoices can return null, for example when the engine has no voice list, and in that
        // case the voice is left unchanged.
        if (setVoice && tts.getVoices() != null) {
            for (Voice voice : tts.getVoices()) {
                // Locale equality is exact, so a voice for Locale("ta", "IN") does not match
                // Locale("ta").
                if (voice.getLocale().equals(locale)) {
                    tts.setVoice(voice);
                    break;
                }
            }
        }
    }
}
