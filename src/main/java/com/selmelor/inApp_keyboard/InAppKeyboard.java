/*
 * Turns a language code set in layout XML into one on-screen keyboard built inside this layout,
 * then hands a text field's input connection to that keyboard. The constructor reads the code, and
 * a first switch maps it to an index from 0 to 5 or -1. A second switch uses the index to choose a
 * KeyboardThirty or KeyboardTwentySeven, a label string and two key arrays, and to inflate the
 * keyboard into this view. The keyboard's listener is kept so that setInputConnection can pass it
 * a connection created from an EditText, and release can close it; neither reaches a keyboard when
 * none was built.
 */
package com.selmelor.inApp_keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.selmelor.keyboards.KeyboardThirty;
import com.selmelor.keyboards.KeyboardTwentySeven;
import com.selmelor.listeners.InputConnectionListener;

public class InAppKeyboard extends LinearLayout {
    /**
     * Set only when a recognised code built a keyboard; a missing, empty or unknown code leaves it
     * null, which is why both public methods check it first.
     */
    private InputConnectionListener inputListener;

    /**
     * This is the only constructor, so creating the view needs an AttributeSet, as layout
     * inflation supplies; the keyboard is built here, before any other method can run.
     */
    public InAppKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadKeyboardFromAttributes(context, attrs);
    }

    private void loadKeyboardFromAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.InAppKeyboard);
        String keyboardType = arr.getString(R.styleable.InAppKeyboard_keyboardLanguage);
        // The TypedArray is recycled right after its one string is read; the String already taken
        // out stays usable.
        arr.recycle();
        // A missing attribute gives null and an empty one gives an empty string; both return with
        // no keyboard and a null listener.
        if (TextUtils.isEmpty(keyboardType)) {
            return;
        }
        // -1 stands for any code outside the six listed, such as "en", and leads to the second
        // switch's default.
        int keyboardIndex = -1;
        switch (keyboardType) {
            case "bn":
                keyboardIndex = 0;
                break;
            case "hi":
                keyboardIndex = 1;
                break;
            case "pr":
                keyboardIndex = 2;
                break;
            case "ps":
                keyboardIndex = 3;
                break;
            case "ta":
                keyboardIndex = 4;
                break;
            case "ur":
                keyboardIndex = 5;
                break;
            default:
                break;
        }
        KeyboardTwentySeven keyboardTwentySeven;
        KeyboardThirty keyboardThirty;
        InputConnectionListener listener;
        switch (keyboardIndex) {
            case 0:
                keyboardThirty = new KeyboardThirty();
                keyboardThirty.setKeyLabels(context.getString(R.string.bn_keyboard_label), KeyboardConstants.bengaliKeys, KeyboardConstants.bengaliShiftKeys);
                keyboardThirty.inflateInto(context, this);
                listener = keyboardThirty.asListener();
                break;
            case 1:
                keyboardThirty = new KeyboardThirty();
                keyboardThirty.setKeyLabels(context.getString(R.string.hi_keyboard_label), KeyboardConstants.hindiKeys, KeyboardConstants.hindiShiftKeys);
                keyboardThirty.inflateInto(context, this);
                listener = keyboardThirty.asListener();
                break;
            // "pr" uses the urdu arrays with its own label, so it gets the same 27 keys as "ur".
            case 2:
                keyboardTwentySeven = new KeyboardTwentySeven();
                keyboardTwentySeven.setKeyLabels(context.getString(R.string.pr_keyboard_label), KeyboardConstants.urduKeys, KeyboardConstants.urduShiftKeys);
                keyboardTwentySeven.inflateInto(context, this);
                listener = keyboardTwentySeven.asListener();
                break;
            case 3:
                keyboardTwentySeven = new KeyboardTwentySeven();
                keyboardTwentySeven.setKeyLabels(context.getString(R.string.ps_keyboard_label), KeyboardConstants.pashtoKeys, KeyboardConstants.pashtoShiftKeys);
                keyboardTwentySeven.inflateInto(context, this);
                listener = keyboardTwentySeven.asListener();
                break;
            // Here the second array is tamilNumericKeys, in the place the other cases give a shift
            // array; both tamil arrays hold 30 entries, matching KeyboardThirty.
            case 4:
                keyboardThirty = new KeyboardThirty();
                keyboardThirty.setKeyLabels(context.getString(R.string.ta_keyboard_label), KeyboardConstants.tamilKeys, KeyboardConstants.tamilNumericKeys);
                keyboardThirty.inflateInto(context, this);
                listener = keyboardThirty.asListener();
                break;
            case 5:
                keyboardTwentySeven = new KeyboardTwentySeven();
                keyboardTwentySeven.setKeyLabels(context.getString(R.string.ur_keyboard_label), KeyboardConstants.urduKeys, KeyboardConstants.urduShiftKeys);
                keyboardTwentySeven.inflateInto(context, this);
                listener = keyboardTwentySeven.asListener();
                break;
            // Reached only for -1, so the method returns before the field is assigned.
            default:
                return;
        }
        this.inputListener = listener;
    }

    /**
     * Closes the keyboard's connection; does nothing when no keyboard was built.
     */
    public void release() {
        if (inputListener != null) {
            inputListener.closeConnection();
        }
    }

    /**
     * Creates an InputConnection from the given field and passes it to the keyboard's listener; a
     * null EditText throws NullPointerException at the first call.
     */
    public void setInputConnection(EditText mEditText) {
        // setRawInputType sets the text input class without changing the field's transformation
        // method.
        mEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        // As documented for TextView, this also sets the field focusable, focusable in touch mode,
        // clickable and long clickable.
        mEditText.setTextIsSelectable(true);
        // The new EditorInfo is filled in by the field during this call; the connection it returns
        // is tied to this field.
        InputConnection ic = mEditText.onCreateInputConnection(new EditorInfo());
        // Without a keyboard the connection is still created but is not kept anywhere.
        if (inputListener != null) {
            inputListener.setInputConnection(ic);
        }
    }
}
