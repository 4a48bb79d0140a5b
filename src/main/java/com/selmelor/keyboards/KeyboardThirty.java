/*
 * Builds a keyboard of 10 digit keys and 30 letter keys inside a ViewGroup supplied by the caller,
 * and sends each key press to an InputConnection. Callers set the labels with setKeyLabels and
 * then call inflateInto, which inflates the layout, binds the buttons and shows the upper-case
 * labels. While no connection is set, every press is ignored. Digit, space and enter presses look
 * up their text in keyValues, and letter presses look it up in letterValues, which the shift key
 * refills from upperLabels or lowerLabels.
 */
package com.selmelor.keyboards;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.ImageButton;

import com.selmelor.inApp_keyboard.R;
import com.selmelor.listeners.InputConnectionListener;

public class KeyboardThirty implements View.OnClickListener, InputConnectionListener {

    /**
     * Receives every commit and delete. The object does not create this connection; it only closes
     * it when closeConnection is called.
     */
    private InputConnection inputConnection;

    /**
     * Parallel to numberButtons: numberButtons[i] is looked up by numberIds[i], and bindViews maps
     * these ids in order to the digits 1 to 9 and then 0.
     */
    private int[] numberIds = {R.id.a,R.id.l,R.id.w,R.id.H,R.id.J,R.id.K,R.id.L,R.id.M,R.id.N
            ,R.id.b};
    /**
     * Thirty view ids, parallel to letterButtons and to both label arrays: label i is shown on,
     * and committed by, the button whose id is letterIds[i].
     */
    private int[] letterIds = {R.id.c,R.id.d,R.id.e,R.id.f,R.id.g,R.id.h,R.id.i,R.id.j,R.id.k,R.id.m,R.id.n,R.id.o,R.id.p,R.id.q,R.id.r,R.id.s,R.id.t
            ,R.id.u,R.id.v,R.id.x,R.id.y, R.id.z, R.id.A, R.id.B, R.id.C, R.id.D, R.id.E, R.id.F, R.id.G, R.id.I};

    private Button[] numberButtons = new Button[10];
    private Button[] letterButtons = new Button[30];
    private ImageButton shiftButton;

    /**
     * Keyed by view id and filled once in bindViews with the fixed digit, enter and space text.
     */
    private SparseArray<String> keyValues = new SparseArray<>();
    /**
     * Keyed by view id; holds only the letters of the case currently on screen and is rebuilt on
     * every case switch.
     */
    private SparseArray<String> letterValues = new SparseArray<>();

    /**
     * Text shown on the space key. It is read only in bindViews, so it must be set before
     * inflateInto.
     */
    private String enterLabel = "";

    private String[] upperLabels;
    private String[] lowerLabels;

    private String upperTag = "upper";
    private String lowerTag = "lower";

    /**
     * Clears letterValues first so that no id keeps a value from the other case. lowerLabels must
     * be non-null and hold at most 30 entries. A shorter array leaves the trailing buttons with
     * their old text and no value, so pressing them commits nothing.
     */
    private void showLowerCase(){
        letterValues.clear();
        shiftButton.setVisibility(View.VISIBLE);

        for (int i = 0; i < lowerLabels.length; i++){
            letterButtons[i].setText(lowerLabels[i]);
            letterValues.put(letterIds[i], lowerLabels[i]);
        }
    }

    /**
     * Sets the shift tag to upperTag, so the next shift press switches to upper case.
     */
    private void setLowerCaseTags(){
        for(int i = 0; i < lowerLabels.length; i++){
            letterButtons[i].setTag(lowerLabels[i]);
        }
        shiftButton.setTag(upperTag);
    }

    /**
     * Works like showLowerCase but reads upperLabels, which must be non-null before inflateInto,
     * because inflateInto calls this method.
     */
    private void showUpperCase(){
        letterValues.clear();
        shiftButton.setVisibility(View.VISIBLE);

        for (int i = 0; i < upperLabels.length; i++){
            letterButtons[i].setText(upperLabels[i]);
            letterValues.put(letterIds[i], upperLabels[i]);
        }
    }

    /**
     * Sets the shift tag to lowerTag, so the next shift press switches to lower case.
     */
    private void setUpperCaseTags(){
        for(int i = 0; i < upperLabels.length; i++){
            letterButtons[i].setTag(upperLabels[i]);
        }
        shiftButton.setTag(lowerTag);
    }

    /**
     * Every id used here must exist in the inflated layout. For a missing id, findViewById returns
     * null and the setOnClickListener call that follows throws.
     */
    private void bindViews(ViewGroup view){
        for(int i = 0; i < numberButtons.length; i++){
            numberButtons[i] = view.findViewById(numberIds[i]);
        }

        for(int i = 0; i < letterButtons.length; i++){
            letterButtons[i] = view.findViewById(letterIds[i]);
        }

        View.OnClickListener numberButtonListener = v -> {
            if(inputConnection == null) return;
            CharSequence value = keyValues.get(v.getId());
            if(value != null){
                inputConnection.commitText(value, 1);
            }
        };

        for (int i = 0; i < numberButtons.length; i++){
            numberButtons[i].setOnClickListener(numberButtonListener);
        }

        View.OnClickListener letterButtonListener = v -> {
            if(inputConnection == null) return;
            CharSequence value = letterValues.get(v.getId());
            if(value != null){
                inputConnection.commitText(value, 1);
            }
        };

        for (int i = 0; i < letterIds.length; i++){
            letterButtons[i].setOnClickListener(letterButtonListener);
        }

        Button space = view.findViewById(R.id.U);
        ImageButton del = view.findViewById(R.id.P);
        shiftButton = view.findViewById(R.id.T);
        ImageButton enter = view.findViewById(R.id.R);

        space.setText(enterLabel);

        // These four keys go through onClick, which handles delete and shift itself and looks up
        // space and enter in keyValues.
        space.setOnClickListener(this);
        del.setOnClickListener(this);
        shiftButton.setOnClickListener(this);
        enter.setOnClickListener(this);

        /* Initialise the number and special key values */
        keyValues.put(R.id.a, "1");
        keyValues.put(R.id.l, "2");
        keyValues.put(R.id.w, "3");
        keyValues.put(R.id.H, "4");
        keyValues.put(R.id.J, "5");
        keyValues.put(R.id.K, "6");
        keyValues.put(R.id.L, "7");
        keyValues.put(R.id.M, "8");
        keyValues.put(R.id.N, "9");
        keyValues.put(R.id.b, "0");
        keyValues.put(R.id.R, "\n");
        keyValues.put(R.id.U, " ");
    }

    @Override
    public void closeConnection() {
        // InputConnection.closeConnection exists only from API level 24 (N), so on older devices
        // this method does nothing.
        if(inputConnection != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            inputConnection.closeConnection();
        }
    }

    @Override
    public void setInputConnection(InputConnection inputConnection) {
        this.inputConnection = inputConnection;
    }

    @Override
    public void onClick(View v) {
        if(inputConnection == null) return;
        if(v.getId() == R.id.P){
            // With no selection, one character before the cursor is deleted. With a selection,
            // committing an empty string replaces the selected text.
            CharSequence selectedText = inputConnection.getSelectedText(0);
            if(TextUtils.isEmpty(selectedText)){
                inputConnection.deleteSurroundingText(1, 0);
            } else {
                inputConnection.commitText("", 1);
            }
        } else if(v.getId() == R.id.T){

            // The tag names the case to switch to. After inflateInto it is lowerTag, so the first
            // press shows lower case, sets the tag to upperTag and applies drawable b; the next
            // press reverses all three.
            if (shiftButton.getTag().equals(upperTag)){
                showUpperCase();
                setUpperCaseTags();
                shiftButton.setBackgroundResource(R.drawable.a);
            }
            else if(shiftButton.getTag().equals(lowerTag)){
                showLowerCase();
                setLowerCaseTags();
                shiftButton.setBackgroundResource(R.drawable.b);
            }
        }
        else{
            // Reached for space and enter. A cursor position of 1 leaves the cursor after the
            // inserted text.
            CharSequence value = keyValues.get(v.getId());
            if(value != null){
                inputConnection.commitText(value, 1);
            }
        }
    }

    /**
     * Returns this same object, typed as InputConnectionListener.
     */
    public InputConnectionListener asListener() {
        return this;
    }

    /**
     * attachToRoot is true, so the keys become children of parent and bindViews can find them
     * there.
     */
    public void inflateInto(Context context, ViewGroup parent){
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.a, parent, true);
        bindViews(parent);
        showUpperCase();
        setUpperCaseTags();
    }

    /**
     * Stores the references without copying them. enterLabel is read only in bindViews, while the
     * label arrays are read again on each case switch.
     */
    public void setKeyLabels(String enterLabel, String[] upperLabels, String[] lowerLabels){
        this.enterLabel = enterLabel;
        this.upperLabels = upperLabels;
        this.lowerLabels = lowerLabels;
    }
}
