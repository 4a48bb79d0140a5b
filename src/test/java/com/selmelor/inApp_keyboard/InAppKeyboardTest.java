/*
 * Robolectric tests for InAppKeyboard. kb builds a keyboard whose keyboardLanguage attribute is
 * set only when a code is given, then links it to a fresh EditText. That EditText's input
 * connection records any closeConnection call in closed. Tests tap keys by view id with
 * performClick and check the EditText text. They also collect every Button label depth-first, so
 * the order follows the layout, and read which drawable resource the background of the view with
 * id T was loaded from.
 */
package com.selmelor.inApp_keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;

@RunWith(RobolectricTestRunner.class)
public class InAppKeyboardTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private EditText et;
    /**
     * JUnit creates a new instance for each test, so this starts false in every test and only a
     * call to closeConnection sets it.
     */
    private boolean closed;

    private InAppKeyboard kb(String lang) {
        AttributeSetBuilder a = Robolectric.buildAttributeSet();
        // With a null code the attribute is left out entirely, rather than being set to an empty
        // value.
        if (lang != null) a.addAttribute(R.attr.keyboardLanguage, lang);
        InAppKeyboard k = new InAppKeyboard(ctx, a.build());
        et = new EditText(ctx) {
            @Override
            public InputConnection onCreateInputConnection(EditorInfo o) {
                // Every call except closeConnection goes on to the EditText's own connection, so
                // typing still changes the text.
                return new InputConnectionWrapper(super.onCreateInputConnection(o), false) {
                    @Override
                    public void closeConnection() {
                        closed = true;
                    }
                };
            }
        };
        k.setInputConnection(et);
        return k;
    }

    private static void tap(View k, int... ids) {
        // performClick runs the click listeners just as a real tap would, one id at a time in the
        // order given.
        for (int id : ids) k.findViewById(id).performClick();
    }

    private String typed() {
        return et.getText().toString();
    }

    private static List<String> labels(View v, List<String> out) {
        // Children are walked in index order and only Button views add a label, so containers
        // themselves add nothing.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) labels(((ViewGroup) v).getChildAt(i), out);
        } else if (v instanceof Button) out.add(((Button) v).getText().toString());
        return out;
    }

    private static int shiftDrawable(View k) {
        // The shadow reports the resource id the drawable was created from, which lets the test
        // compare it with R.drawable values.
        return shadowOf(k.findViewById(R.id.T).getBackground()).getCreatedFromResId();
    }

    @Test
    public void tamilKeyboardTypesAWord() {
        InAppKeyboard k = kb("ta");
        tap(k, R.id.o, R.id.v, R.id.U, R.id.a, R.id.b, R.id.R);
        // The six taps must produce exactly this text, and release must then close the connection
        // to the EditText.
        assertEquals("அம 10\n", typed());
        k.release();
        assertTrue(closed);
    }

    @Test
    public void eachCodePicksItsKeyboardAndLabels() {
        // Each row pairs a language code with its expected key labels and the string resource for
        // its space key. The codes "pr" and "ur" share the same keys but use different space
        // labels.
        Object[][] cases = {
                {"bn", KeyboardConstants.bengaliKeys, R.string.bn_keyboard_label},
                {"hi", KeyboardConstants.hindiKeys, R.string.hi_keyboard_label},
                {"ta", KeyboardConstants.tamilKeys, R.string.ta_keyboard_label},
                {"pr", KeyboardConstants.urduKeys, R.string.pr_keyboard_label},
                {"ps", KeyboardConstants.pashtoKeys, R.string.ps_keyboard_label},
                {"ur", KeyboardConstants.urduKeys, R.string.ur_keyboard_label}};
        for (Object[] c : cases) {
            String[] keys = (String[]) c[1];
            List<String> want = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "0"));
            want.addAll(Arrays.asList(keys));
            String space = ctx.getString((Integer) c[2]);
            // A 30-key set is expected to give 10 digit labels, then the 30 key labels, then the
            // space label, 41 in all. Any other set of n keys instead ends with three punctuation
            // labels placed around the space label, giving 10 + n + 4.
            want.addAll(keys.length == 30 ? Arrays.asList(space) : Arrays.asList("،", space, "۔", "؟"));
            assertEquals(c[0].toString(), want, labels(kb((String) c[0]), new ArrayList<>()));
        }
        // A null, empty or "en" code must build no child views at all.
        for (String code : new String[]{null, "", "en"}) {
            InAppKeyboard k = kb(code);
            assertEquals(0, k.getChildCount());
            k.release();
            // Releasing a keyboard that has no views must not close the EditText's connection.
            assertFalse(closed);
        }
    }

    @Test
    public void shiftSwitchesLabelSetsBothWays() {
        InAppKeyboard k = kb("bn");
        assertEquals(R.drawable.a, shiftDrawable(k));
        tap(k, R.id.T, R.id.c);
        assertEquals(KeyboardConstants.bengaliShiftKeys[0], typed());
        // Index 39 is the 30th key label, counted after the 10 digit labels, which shows that all
        // key labels switched and not only the one that was tapped.
        assertEquals(KeyboardConstants.bengaliShiftKeys[29], labels(k, new ArrayList<>()).get(39));
        assertEquals(R.drawable.b, shiftDrawable(k));
        // Tapping the same two keys again types the unshifted first key and brings back the first
        // drawable.
        tap(k, R.id.T, R.id.c);
        assertEquals(KeyboardConstants.bengaliShiftKeys[0] + KeyboardConstants.bengaliKeys[0], typed());
        assertEquals(R.drawable.a, shiftDrawable(k));
    }

    @Test
    public void deleteAndArabicPunctuation() {
        InAppKeyboard k = kb("ur");
        // These four taps must give the three punctuation marks followed by the digit 2.
        tap(k, R.id.O, R.id.Q, R.id.S, R.id.l);
        assertEquals("،۔؟2", typed());
        tap(k, R.id.P);
        assertEquals("،۔؟", typed());
        // With the first two characters selected, one tap on P removes the whole selection instead
        // of a single character.
        et.setSelection(0, 2);
        tap(k, R.id.P);
        assertEquals("؟", typed());
    }
}
