/*
 * Drives the word detail screen under Robolectric and checks favouriting, history, copying,
 * sharing and speech against the views, toasts and stored rows. The detail helper starts the
 * activity from an intent carrying a Record. The drawer and tap helpers reach the same screen from
 * the home screen's navigation menu instead. Every test starts from AppRun.reset, and stored state
 * is read back through DBManager.getInstance so that it can be compared with what the screen
 * shows.
 */
package com.syrira.tamilvoicetranslator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.syrira.helper.DBManager;
import com.syrira.model.Record;
import com.syrira.sharedPreference.SharedPref;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The word detail screen (favourite, history, copy, share, speech) and the home drawer's
 * Favourites and History lists.
 */
@RunWith(RobolectricTestRunner.class)
public class WordDetailTest {

    /**
     * Set after the first detail call so initializeDatabase runs at most once per test instance;
     * JUnit builds a new instance for each test, so every test initializes again on its first
     * call.
     */
    private boolean copied;
    /**
     * Id 1 is the id that favouriteTogglesAndIsStored passes to isFavorite.
     */
    private final Record mother = new Record(1, "அம்மா", "Mother");

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    private static DBManager db() {
        return DBManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * With a null record no extras are put, so the activity starts without WORD. setup() takes it
     * through create, start and resume before it is returned, so checks made at start-up have
     * already run.
     */
    private WordDetailActivity detail(Record r, boolean fromNotif) throws Exception {
        if (!copied) new DBManager(RuntimeEnvironment.getApplication()).initializeDatabase();
        copied = true;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WordDetailActivity.class);
        if (r != null) i.putExtra("WORD", r).putExtra("FROM_NOTIF", fromNotif);
        return Robolectric.buildActivity(WordDetailActivity.class, i).setup().get();
    }

    /**
     * The tests expect ic_favrt_h after favouriting and ic_favrt_r otherwise.
     */
    private static int icon(Activity a) {
        return shadowOf(((ImageButton) a.findViewById(R.id.favorite_imgbtn)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the list shown in main_content, or null when that container is not visible. A null
     * result is how the tests spot an empty Favourites list, or a Clear History action that only
     * shows a toast.
     */
    private static ListView drawer(MainActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        FrameLayout list = home.findViewById(R.id.main_content);
        return list.getVisibility() == View.VISIBLE ? (ListView) list.getChildAt(0) : null;
    }

    /**
     * Clicks the first row and hands home to AppRun.open to get the screen the click led to.
     */
    private static Activity tap(MainActivity home, ListView list) {
        list.getAdapter().getView(0, null, list).performClick();
        return AppRun.open(home);
    }

    @Test
    public void favouriteAndHistoryFromHome() throws Exception {
        MainActivity home = AppRun.startToHome();
        // Before anything is favourited, the Favourites item shows no list, only the toast.
        assertNull(drawer(home, R.id.nav_favourites));
        assertEquals("Nothing here yet", ShadowToast.getTextOfLatestToast());
        // Reaches the detail screen as a user would, through the dictionary tile and then its
        // first word, which must be Mother.
        home.findViewById(R.id.tile_eng_dictionary).performClick();
        Activity dict = AppRun.open(home);
        ListView words = dict.findViewById(R.id.lv_records);
        words.getAdapter().getView(0, null, words).performClick();
        Activity d = AppRun.open(dict);
        assertEquals("Mother", text(d, R.id.tv_eng_word));
        assertEquals("அம்மா", text(d, R.id.tv_urdu_word));
        d.findViewById(R.id.favorite_imgbtn).performClick();
        ListView favs = drawer(home, R.id.nav_favourites);
        // The home buttons row stays hidden while a drawer list is open; the back press below must
        // bring it back.
        assertEquals(View.GONE, home.findViewById(R.id.ll_btns).getVisibility());
        assertEquals(1, favs.getCount());
        Activity again = tap(home, favs);
        assertEquals("Mother", text(again, R.id.tv_eng_word));
        assertEquals(R.drawable.ic_favrt_h, icon(again));
        home.onBackPressed();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_btns).getVisibility());
        ListView hist = drawer(home, R.id.nav_history);
        assertEquals(1, hist.getCount());
        assertEquals("Mother", ((TextView) hist.getAdapter().getView(0, null, hist)).getText().toString());
        // Clear History shows no list, and it empties the history table, which held the one Mother
        // row from the earlier opening.
        assertNull(drawer(home, R.id.nav_clear_history));
        assertEquals("History cleared", ShadowToast.getTextOfLatestToast());
        assertTrue(db().getRecordsFromTable("history").isEmpty());
    }

    @Test
    public void favouriteTogglesAndIsStored() throws Exception {
        // Each detail call builds a new activity, so reopening mother checks that the icon comes
        // from the stored flag and not from the first screen's state.
        WordDetailActivity d = detail(mother, false);
        assertEquals(R.drawable.ic_favrt_r, icon(d));
        d.findViewById(R.id.favorite_imgbtn).performClick();
        assertEquals(R.drawable.ic_favrt_h, icon(d));
        assertTrue(db().isFavorite(1));
        assertEquals(R.drawable.ic_favrt_h, icon(detail(mother, false)));
        d.findViewById(R.id.favorite_imgbtn).performClick();
        assertEquals(R.drawable.ic_favrt_r, icon(d));
        assertFalse(db().isFavorite(1));
        assertEquals(R.drawable.ic_favrt_r, icon(detail(mother, false)));
    }

    @Test
    public void historyOncePerWordAndNotFromNotification() throws Exception {
        // Opening one word twice gives one history row, and a word opened with FROM_NOTIF true
        // adds none, so three openings leave a count of 1. Once history_enabled is false, King
        // adds nothing either.
        detail(mother, false);
        detail(mother, false);
        detail(new Record(2, "அப்பா", "Father"), true);
        assertEquals(1, db().getRecordsFromTable("history").size());
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putBoolean("history_enabled", false);
        detail(new Record(3, "அரசன்", "King"), false);
        assertEquals(1, db().getRecordsFromTable("history").size());
    }

    @Test
    public void missingWordCopyAndShare() throws Exception {
        // Without a WORD extra the activity is already finishing when setup returns, and it shows
        // the error toast.
        assertTrue(detail(null, false).isFinishing());
        assertEquals("Error occurred. Please try again.", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        WordDetailActivity d = detail(mother, false);
        // The bottom copy button copies the Tamil word and the top one copies the English word.
        d.findViewById(R.id.bottom_copy_imgbtn).performClick();
        assertEquals("அம்மா", clip.getPrimaryClip().getItemAt(0).getText());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.top_copy_imgbtn).performClick();
        assertEquals("Mother", clip.getPrimaryClip().getItemAt(0).getText());
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does, so the send
        // intent is read from that extra.
        d.findViewById(R.id.meaning_share_imgbtn).performClick();
        Intent share = shadowOf(d).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Mother", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("அம்மா", share.getStringExtra(Intent.EXTRA_TEXT));
        // With empty Tamil text nothing is copied, so the clipboard still holds Mother from the
        // top copy.
        detail(new Record(9, "", "Sun"), false).findViewById(R.id.bottom_copy_imgbtn).performClick();
        assertEquals("Nothing to copy", ShadowToast.getTextOfLatestToast());
        assertEquals("Mother", clip.getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void speakersSpeakEachLanguage() throws Exception {
        WordDetailActivity d = detail(mother, false);
        // The engines are private fields read by name, so renaming englishTts, tamilTts or
        // currentTts in the activity breaks this test.
        ShadowTextToSpeech eng = shadowOf((TextToSpeech) ReflectionHelpers.getField(d, "englishTts"));
        ShadowTextToSpeech tam = shadowOf((TextToSpeech) ReflectionHelpers.getField(d, "tamilTts"));
        // Kept from right after setup, because the test expects this engine to be shut down once
        // the English speaker is used.
        TextToSpeech first = ReflectionHelpers.getField(d, "currentTts");
        // Init success is delivered by hand before each speaker is tapped.
        eng.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        d.findViewById(R.id.top_speaker_imgbtn).performClick();
        assertEquals("Mother", eng.getLastSpokenText());
        assertEquals(Locale.US, eng.getCurrentLanguage());
        assertTrue(shadowOf(first).isShutdown());
        // onError is called from another thread, as an engine's callback can be. It must not throw
        // there, and its toast only shows after the main looper is idled.
        Throwable[] thrown = new Throwable[1];
        Thread engine = new Thread(() -> {
            try {
                eng.getUtteranceProgressListener().onError("x");
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        engine.start();
        engine.join();
        assertNull(thrown[0]);
        AppRun.idle();
        assertEquals(d.getString(R.string.tts_error), ShadowToast.getTextOfLatestToast());
        tam.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        d.findViewById(R.id.bottom_speaker_imgbtn).performClick();
        // Before "ta" is made available, the Tamil speaker shows the unsupported toast and speaks
        // nothing. After availability is added and init runs again, it speaks the Tamil word, and
        // the English engine's last text stays Mother.
        assertEquals("This language is not supported for speech", ShadowToast.getTextOfLatestToast());
        assertNull(tam.getLastSpokenText());
        ShadowTextToSpeech.addLanguageAvailability(new Locale("ta"));
        tam.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        d.findViewById(R.id.bottom_speaker_imgbtn).performClick();
        assertEquals("அம்மா", tam.getLastSpokenText());
        assertEquals("ta", tam.getCurrentLanguage().getLanguage());
        assertEquals("Mother", eng.getLastSpokenText());
    }
}
