/*
 * Robolectric tests of the VoiceTranslator screen, reached from the home tile after reset. Input
 * comes from typing, the in-app keyboard, the clipboard or a recognizer result. The translate
 * button sends the text to the URL in Constants.translationUrl, and the answer is shown in the
 * output view. By default that URL comes from AppRun.reset; serve replaces it with a local
 * HttpServer when a test needs specific JSON answers or a count of the requests. Other tests check
 * copy, share, reset, swap, text-to-speech and the refusals.
 */
package com.syrira.tamilvoicetranslator;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selmelor.inApp_keyboard.R.id;
import com.sun.net.httpserver.HttpServer;
import com.syrira.helper.TextToSpeechHelper;
import com.syrira.sharedPreference.SharedPref;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.UnaryOperator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoiceTranslatorTest {
    private VoiceTranslator vt;

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        // Clearing the TextToSpeechHelper singleton gives each test a fresh TextToSpeech, so the
        // shadow's last instance belongs to this test.
        Field f = TextToSpeechHelper.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        MainActivity home = AppRun.startToHome();
        home.findViewById(R.id.tile_translator).performClick();
        vt = (VoiceTranslator) AppRun.open(home);
    }

    private View v(int id) {
        return vt.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private void tap(int id) {
        v(id).performClick();
        AppRun.idle();
    }

    /**
     * Fills the field and taps translate; tap idles, so the answer has arrived when this returns.
     */
    private void translate(int field, String s) {
        ((EditText) v(field)).setText(s);
        tap(R.id.translate_btn);
    }

    private void toast(int msg) {
        assertEquals(vt.getString(msg), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads the first item of the primary clip; this throws if nothing has been copied.
     */
    private String clip() {
        return vt.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void translatesEnglishToTamilAndBack() {
        translate(R.id.et_eng_search, "Good morning. How are you?");
        // The service set up by AppRun.reset answers each sentence separately, each tagged with
        // the target code. After a result, both button rows are shown.
        assertEquals("[ta] Good morning. [ta] How are you?", text(R.id.other_trans_txtv));
        assertEquals(VISIBLE, v(R.id.btns_at_ll).getVisibility());
        assertEquals(VISIBLE, v(R.id.bottom_btns_ll).getVisibility());
        tap(R.id.swip_btn);
        assertEquals("Tamil", text(R.id.from_txtv));
        assertEquals(GONE, v(R.id.btns_at_ll).getVisibility());
        tap(R.id.et_other_search);
        assertEquals(VISIBLE, v(R.id.inapp_keyboard).getVisibility());
        // Keys o and v type அ and ம into the Tamil field, which translates to the tagged அம.
        tap(id.o);
        tap(id.v);
        tap(R.id.translate_btn);
        assertEquals("[en] அம", text(R.id.eng_trans_txtv));
        // Two translations in this test leave adcountInner at 2.
        assertEquals(2, SharedPref.getInstance(vt).getInt("adcountInner", 0));
    }

    @Test
    public void readsTheAnswerAndRefusesEmptyInputAnswerAndNoNetwork() throws Exception {
        // Whitespace-only input is refused with a toast and leaves the output empty.
        translate(R.id.et_eng_search, "  ");
        toast(R.string.empty_translating_msg);
        assertEquals("", text(R.id.other_trans_txtv));
        // A service that answers with the text it gets, so the typed text is the JSON read.
        HttpServer echo = serve(q -> q);
        // The echo returns the typed text as the JSON. The first element of each segment is kept
        // and joined with a space; the [null] segment and the one whose first element is "null"
        // are skipped, giving One. Two.
        translate(R.id.et_eng_search, "[[[\"One.\",\"x\"],[null],[\"null\",\"y\"],[\"Two.\"]],\"en\"]");
        assertEquals("One. Two.", text(R.id.other_trans_txtv));
        // An empty segment array gives the no-translation toast.
        translate(R.id.et_eng_search, "[[],\"en\"]");
        toast(R.string.no_translation_found);
        echo.stop(0);
        // With the server stopped and no active network, the request is refused with the internet
        // toast.
        shadowOf(vt.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        translate(R.id.et_eng_search, "Hello");
        toast(R.string.internet_required);
    }

    @Test
    public void pastesCopiesSharesResetsAndSwaps() {
        // With the input empty, the top copy button has nothing to copy.
        tap(R.id.top_copy_imgbtn);
        toast(R.string.nothing_to_copy);
        vt.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", "morning"));
        ((EditText) v(R.id.et_eng_search)).setText("Good ");
        // Paste adds the clip to the text already in the field: "Good " + "morning".
        tap(R.id.paste_imgbtn);
        tap(R.id.translate_btn);
        assertEquals("[ta] Good morning", text(R.id.other_trans_txtv));
        tap(R.id.bottom_copy_imgbtn);
        assertEquals("[ta] Good morning", clip());
        tap(R.id.top_copy_imgbtn);
        assertEquals("Good morning", clip());
        tap(R.id.bottom_share_imgbtn);
        // Share goes through a chooser, so the text is read from the wrapped EXTRA_INTENT.
        Intent share = shadowOf(vt).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("[ta] Good morning", share.getStringExtra(Intent.EXTRA_TEXT));
        tap(R.id.reset_imgbtn);
        // Reset empties both the input and the output, shows btns_bt_ll and hides the bottom
        // buttons.
        assertEquals("", text(R.id.et_eng_search) + text(R.id.other_trans_txtv));
        assertEquals(VISIBLE, v(R.id.btns_bt_ll).getVisibility());
        assertEquals(GONE, v(R.id.bottom_btns_ll).getVisibility());
        tap(R.id.swip_btn);
        // After the swap, paste fills the Tamil field from the clip, which still holds the input
        // copied by the top button.
        tap(R.id.paste_imgbtn);
        assertEquals("Good morning", text(R.id.et_other_search));
        tap(R.id.swip_btn);
        assertEquals("English", text(R.id.from_txtv));
        assertEquals(VISIBLE, v(R.id.et_eng_search).getVisibility());
    }

    @Test
    public void speaksTheLastPairAndTranslatesSpeech() {
        hear(R.id.from_lang, "en_US", "Good night");
        assertEquals("[ta] Good night", text(R.id.other_trans_txtv));
        tap(R.id.top_speaker_imgbtn);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The shadow does not initialise itself, so the test fires onInit with SUCCESS; the text
        // is spoken once that callback arrives.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Good night", tts.getLastSpokenText());
        assertEquals(Locale.US, tts.getCurrentLanguage());
        tap(R.id.bottom_speaker_imgbtn);
        assertEquals("[ta] Good night", tts.getLastSpokenText());
        // Tamil output is spoken with the ta_IN locale; English input was spoken with Locale.US.
        assertEquals("ta_IN", tts.getCurrentLanguage().toString());
        hear(R.id.to_lang, "ta_IN", "வணக்கம்");
        assertEquals("[en] வணக்கம்", text(R.id.eng_trans_txtv));
    }

    @Test
    public void eachTapAndPasteMicResultTranslatesOnceAndReturnAddsNothing() throws Exception {
        // Counts the requests that reach the service; every answer is the fixed JSON whose only
        // text is x.
        AtomicInteger calls = new AtomicInteger();
        serve(q -> {
            calls.incrementAndGet();
            return "[[[\"x\"]],\"en\"]";
        });
        translate(R.id.et_eng_search, "One");
        translate(R.id.et_eng_search, "Two");
        hear(R.id.mic_imgbtn, "en_US", "Three");
        tap(R.id.swip_btn);
        hear(R.id.mic_imgbtn, "ta_IN", "நான்கு");
        assertEquals("x", text(R.id.eng_trans_txtv));
        tap(R.id.reset_imgbtn);
        int toasts = ShadowToast.shownToastCount();
        AppRun.comeBack(vt);
        // The two typed texts, the English mic result and the Tamil mic result make four requests.
        // Reset and the return to the screen add no request and no toast.
        assertEquals(4, calls.get());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /**
     * Points the translator at a loopback service that answers with what the function makes of
     * the text it gets.
     */
    private static HttpServer serve(UnaryOperator<String> answer) throws Exception {
        // Port 0 lets the system pick a free port on the loopback address.
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.createContext("/", x -> {
            // The raw query has its first two characters ("q=") removed and is URL-decoded; the
            // answer function's result is sent back with status 200. getBytes uses the platform
            // charset.
            byte[] b = answer.apply(URLDecoder.decode(x.getRequestURI().getRawQuery().substring(2), "UTF-8")).getBytes();
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        s.start();
        // The URL ends in /?q= so the translator's text lands in the query that the handler
        // decodes; it replaces the URL set by AppRun.reset.
        Constants.translationUrl = "http://" + s.getAddress().getAddress().getHostAddress() + ":" + s.getAddress().getPort() + "/?q=";
        return s;
    }

    /**
     * Taps a mic, checks the language the recognizer is asked for, returns said as the only result
     * and idles so the translation finishes.
     */
    private void hear(int mic, String lang, String said) {
        tap(mic);
        ShadowActivity.IntentForResult asked = shadowOf(vt).getNextStartedActivityForResult();
        assertEquals(lang, asked.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        shadowOf(vt).receiveResult(asked.intent, VoiceTranslator.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(said))));
        AppRun.idle();
    }
}
