/*
 * Opens the word index from its home tile and checks its two initial-letter indexes, English and
 * Tamil. Picking an initial fills lv_thesaurus while a loader shows, and the loader is gone once
 * the main looper idles. switch_lang swaps which index is visible. Rows are read with
 * DictionaryTest.shown, and tapping them is checked with DictionaryTest.opensDetail.
 */
package com.syrira.tamilvoicetranslator;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordIndexTest {
    private Activity a;

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        MainActivity home = AppRun.startToHome();
        home.findViewById(R.id.tile_word_index).performClick();
        a = AppRun.open(home);
    }

    private List<String> words() {
        return DictionaryTest.shown(a, R.id.lv_thesaurus);
    }

    /**
     * Exactly one index is visible: lv_index_eng when tamil is false, lv_index_urdu when it is
     * true.
     */
    private void index(boolean tamil) {
        assertEquals(tamil ? View.GONE : View.VISIBLE, a.findViewById(R.id.lv_index_eng).getVisibility());
        assertEquals(tamil ? View.VISIBLE : View.GONE, a.findViewById(R.id.lv_index_urdu).getVisibility());
    }

    /**
     * The loader must be visible right after the click and gone after AppRun.idle, so the word
     * list fills only when the looper runs.
     */
    private void pick(boolean tamil, int pos) {
        ListView lv = a.findViewById(tamil ? R.id.lv_index_urdu : R.id.lv_index_eng);
        lv.getAdapter().getView(pos, null, lv).performClick();
        assertEquals(View.VISIBLE, a.findViewById(tamil ? R.id.loader_avi_hindi : R.id.loader_avi_eng).getVisibility());
        AppRun.idle();
        assertEquals(View.GONE, a.findViewById(tamil ? R.id.loader_avi_hindi : R.id.loader_avi_eng).getVisibility());
    }

    /**
     * Idles after the click so the other index and its first list are in place before any
     * assertion.
     */
    private void flip() {
        a.findViewById(R.id.switch_lang).performClick();
        AppRun.idle();
    }

    @Test
    public void listsWordsOfChosenInitialAndOpensThem() {
        // Before any pick the English index shows Arrow, Apple and Ant; picking position 1 lists
        // Beauty, Bird, Book and Butter.
        index(false);
        assertEquals(asList("Arrow", "Apple", "Ant"), words());
        pick(false, 1);
        assertEquals(asList("Beauty", "Bird", "Book", "Butter"), words());
        flip();
        index(true);
        assertEquals(asList("அம்மா", "அப்பா", "அரசன்", "அன்பு", "அரிசி", "அம்பு", "அழகு"), words());
        pick(true, 1);
        assertEquals(asList("ஆப்பிள்", "ஆறு"), words());
        DictionaryTest.opensDetail(a, R.id.lv_thesaurus, 1, 9, true);
        // Switching back brings back the English index together with its starting list, not the
        // last Tamil result.
        flip();
        index(false);
        assertEquals(asList("Arrow", "Apple", "Ant"), words());
        DictionaryTest.opensDetail(a, R.id.lv_thesaurus, 2, 10, false);
    }

    @Test
    public void englishInitialsSearchMeaningsTamilOnesWordsByPrefix() {
        // English positions 4 and 19 give two words each and position 16 gives none. After the
        // flip, Tamil positions 6 and 3 give one word and none, so empty results must leave an
        // empty list.
        pick(false, 4);
        assertEquals(asList("Eye", "Elephant"), words());
        pick(false, 19);
        assertEquals(asList("Tree", "Tooth"), words());
        pick(false, 16);
        assertEquals(0, words().size());
        flip();
        pick(true, 6);
        assertEquals(asList("எறும்பு"), words());
        pick(true, 3);
        assertEquals(0, words().size());
    }
}
