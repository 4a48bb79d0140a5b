/*
 * Robolectric tests of DictionaryActivity in both modes. It is opened from the home tiles, and the
 * helpers read the current screen held in a. The tests type into the search fields, or feed a
 * recognizer result to them. They check which search box is visible, the filtered list rows, the
 * Tamil in-app keyboard, the language switch, and the intent that opens WordDetailActivity for a
 * tapped row. The list helpers are static so other tests can use them on other activities.
 */
package com.syrira.tamilvoicetranslator;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.syrira.model.Record;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
    /**
     * home is the MainActivity reached in setUp; a is the screen most recently opened, which every
     * helper reads.
     */
    private MainActivity home;
    private Activity a;

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        home = AppRun.startToHome();
    }

    /**
     * Clicks a home tile and keeps the screen it started, replacing a.
     */
    private void open(int tile) {
        home.findViewById(tile).performClick();
        a = AppRun.open(home);
    }

    private View v(int id) {
        return a.findViewById(id);
    }

    /**
     * Setting the text triggers the screen's filtering; idling lets the posted results reach the
     * list.
     */
    private void type(int id, String s) {
        ((EditText) v(id)).setText(s);
        AppRun.idle();
    }

    private String text(int id) {
        return ((EditText) v(id)).getText().toString();
    }

    /**
     * Builds each row through the adapter with no recycled view, so rows are read even when they
     * are not laid out; every row view is assumed to be a TextView.
     */
    static List<String> shown(Activity a, int list) {
        ListView lv = a.findViewById(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            out.add(((TextView) lv.getAdapter().getView(i, null, lv)).getText().toString());
        return out;
    }

    private List<String> shown() {
        return shown(a, R.id.lv_records);
    }

    /**
     * Clicks a laid-out child of the list, then expects one WordDetailActivity intent whose WORD
     * record has the given id. The URDU extra must equal tamil; its default is the opposite, so a
     * missing extra fails. The final null check proves only one activity was started.
     */
    static void opensDetail(Activity a, int list, int row, int id, boolean tamil) {
        ((ListView) a.findViewById(list)).getChildAt(row).performClick();
        AppRun.idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(id, ((Record) i.getParcelableExtra("WORD")).wordId);
        assertEquals(tamil, i.getBooleanExtra("URDU", !tamil));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * English mode shows layout_eng_search; Tamil mode shows layout_other_search. Exactly one of
     * the two is visible.
     */
    private void searchBox(boolean tamil) {
        assertEquals(tamil ? View.GONE : View.VISIBLE, v(R.id.layout_eng_search).getVisibility());
        assertEquals(tamil ? View.VISIBLE : View.GONE, v(R.id.layout_other_search).getVisibility());
    }

    @Test
    public void searchesAndOpensWordsInBothDirections() {
        open(R.id.tile_eng_dictionary);
        assertEquals("English To Tamil", ((Toolbar) v(R.id.toolbar)).getTitle());
        searchBox(false);
        type(R.id.et_eng_search, "ap");
        assertEquals(asList("Apple"), shown());
        // Apple, row 0, must open the record with wordId 8 in English mode.
        opensDetail(a, R.id.lv_records, 0, 8, false);

        open(R.id.tile_tam_dictionary);
        assertEquals("Tamil To English", ((Toolbar) v(R.id.toolbar)).getTitle());
        searchBox(true);
        View kb = v(R.id.inapp_keyboard);
        assertEquals(View.GONE, kb.getVisibility());
        // The in-app keyboard stays hidden until the Tamil field is clicked.
        v(R.id.et_other_search).performClick();
        assertEquals(View.VISIBLE, kb.getVisibility());
        kb.findViewById(com.selmelor.inApp_keyboard.R.id.t).performClick();
        AppRun.idle();
        assertEquals("க", text(R.id.et_other_search));
        // Rows keep the dictionary's order, not an alphabetical one.
        assertEquals(asList("கண்", "கை", "கதவு", "கடல்", "காற்று", "குழந்தை"), shown());
        opensDetail(a, R.id.lv_records, 1, 12, true);

        // Built without extras, the activity defaults to English mode.
        a = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        assertEquals("English To Tamil", ((Toolbar) v(R.id.toolbar)).getTitle());
        searchBox(false);
    }

    @Test
    public void filterKeepsPrefixMatchesOfModeLanguageIgnoringCase() {
        open(R.id.tile_eng_dictionary);
        type(R.id.et_eng_search, "AN");
        // Upper-case AN still matches Ant, because the prefix match ignores case.
        assertEquals(asList("Ant"), shown());
        type(R.id.et_eng_search, "");
        // An empty filter shows all 43 bundled words. A Tamil letter in English mode matches none,
        // because only the mode's language is searched.
        assertEquals(43, shown().size());
        type(R.id.et_eng_search, "அ");
        assertEquals(0, shown().size());
    }

    @Test
    public void switchTogglesModeAndRebuildsList() {
        open(R.id.tile_tam_dictionary);
        type(R.id.et_other_search, "ம");
        assertEquals(5, shown().size());
        // The switch flips the mode, clears the other field and rebuilds the full list in the new
        // language, with Mother first.
        v(R.id.switch_lang).performClick();
        AppRun.idle();
        searchBox(false);
        assertEquals("", text(R.id.et_other_search));
        assertEquals(43, shown().size());
        assertEquals("Mother", shown().get(0));
        type(R.id.et_eng_search, "mo");
        assertEquals(asList("Mother", "Mountain", "Moon"), shown());
        v(R.id.switch_lang).performClick();
        AppRun.idle();
        searchBox(true);
        assertEquals("", text(R.id.et_eng_search));
        assertEquals("அம்மா", shown().get(0));
        assertEquals(43, shown().size());
    }

    /**
     * Clicks a mic and expects a recognizer intent asking for lang. It then returns said as the
     * recognizer's only result and idles so the filter runs.
     */
    private void speak(int mic, String lang, String said) {
        v(mic).performClick();
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, r.intent.getAction());
        assertEquals(lang, r.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(asList(said))));
        AppRun.idle();
    }

    @Test
    public void voiceResultFillsFieldOfModeAndFilters() {
        open(R.id.tile_eng_dictionary);
        speak(R.id.img_mic, "en_US", "Fa");
        assertEquals("Fa", text(R.id.et_eng_search));
        assertEquals(asList("Father"), shown());
        speak(R.id.img_mic, "en_US", "");
        // An empty recognizer result is answered with the speech error toast.
        assertEquals(a.getString(R.string.speech_error), ShadowToast.getTextOfLatestToast());
        v(R.id.switch_lang).performClick();
        speak(R.id.img_other_mic, "ta_IN", "பூ");
        assertEquals("பூ", text(R.id.et_other_search));
        assertEquals(asList("பூ", "பூனை"), shown());
        // With no active network, the mic must start no recognizer and show the internet toast;
        // the earlier intents are cleared so that a stale one cannot pass the null check.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(a).clearNextStartedActivities();
        v(R.id.img_other_mic).performClick();
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertEquals(a.getString(R.string.internet_required), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyWordTapCountsAndAdFailureOpensOnceAndBackOpensNothing() {
        open(R.id.tile_eng_dictionary);
        for (int n = 1; n <= 3; n++) {
            // Row 2 opens word 3 each time, and every tap raises adcountInner in app_settings to
            // the loop count: 1, 2, 3. comeBack acts as returning from the detail screen, and that
            // return must start nothing.
            opensDetail(a, R.id.lv_records, 2, 3, false);
            assertEquals(n, a.getSharedPreferences("app_settings", 0).getInt("adcountInner", -1));
            AppRun.comeBack(a);
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }
}
