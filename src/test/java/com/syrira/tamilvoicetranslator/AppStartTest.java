/*
 * Robolectric tests of the launch path. Each test first clears the statics through AppRun.reset.
 * AppRun.startToHome then runs the launcher's splash, waits for its Next label, taps it and
 * returns the MainActivity that opens. From that home screen the tests check the loaded
 * dictionary, the screen each tile starts, and the intents from the drawer's share and rate items.
 */
package com.syrira.tamilvoicetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridLayout;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the launcher's splash screen loads the bundled dictionary, Next opens the home
 * screen, whose tiles open their screens. Run alone (mvn test -Dtest=AppStartTest) it prints what
 * the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        // Clearing the DBManager singleton and Constants.records makes this test's splash load the
        // dictionary again; records left over from an earlier test would let the first assertions
        // pass without the splash doing anything.
        AppRun.reset();
    }

    @Test
    public void splashLoadsDictionaryAndOpensHome() throws Exception {
        MainActivity home = AppRun.startToHome();

        assertFalse(Constants.records.isEmpty());
        // The first bundled record is expected to hold this Tamil word in its urduWord field.
        assertEquals("அம்மா", Constants.records.get(0).urduWord);
        GridLayout tiles = home.findViewById(R.id.mainGrid);
        StringBuilder shown = new StringBuilder("Home screen: " + home.getTitle() + "\n");
        // Each grid child is cast to TextView, so a tile of another view type would throw here.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            shown.append("  [").append(((TextView) tiles.getChildAt(i)).getText()).append("]\n");
        }
        System.out.println(shown + "Dictionary words loaded: " + Constants.records.size());
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        MainActivity home = AppRun.startToHome();
        // tiles and screens are parallel arrays: a click on tiles[i] must start screens[i]. Both
        // dictionary tiles open DictionaryActivity; DictionaryTest checks their modes.
        int[] tiles = {R.id.tile_eng_dictionary, R.id.tile_tam_dictionary, R.id.tile_translator, R.id.tile_word_index, R.id.tile_settings};
        Class<?>[] screens = {DictionaryActivity.class, DictionaryActivity.class, VoiceTranslator.class, CombineActivity.class, SettingsActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // AppRun.open takes the next started intent from home, so each pass sees only the
            // activity its own click started.
            assertEquals(screens[i], AppRun.open(home).getClass());
        }
    }

    @Test
    public void drawerSharesOrRatesTheApp() throws Exception {
        MainActivity home = AppRun.startToHome();
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        // Share starts a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Constants.shareText, share.getStringExtra(Intent.EXTRA_TEXT));
        nav.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        // getNextStartedActivity removes the intent it returns; the share intent is gone by now,
        // so this one comes from the rate item.
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
    }
}
