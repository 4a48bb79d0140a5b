/*
 * Sets up an AlertDialog.Builder with an OK button and, if asked, a Cancel button. Each button
 * forwards to the given DialogClickListener, or dismisses the dialog field when no listener was
 * passed.
 */
package com.syrira.helper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.syrira.listener.DialogClickListener;
import com.syrira.listener.OptionDialogClickListener;

public class AppExceptionHandling {
    private Context context;
    /**
     * Always 1 when this constructor is used.
     */
    private final int mode;
    /**
     * The dialog that the buttons fall back to dismissing. It is read when a button is clicked,
     * not when the button is built.
     */
    Dialog dialog;
    AlertDialog.Builder dialogBuilder;
    DialogClickListener clickListener = null;
    OptionDialogClickListener optionClickListener = null;

    public AppExceptionHandling(Context context, final DialogClickListener listener, boolean hasCancel) {
        mode = 1;
        this.context = context;
        this.dialogBuilder = new AlertDialog.Builder(this.context);
        this.clickListener = listener;
        this.dialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK reports onDismiss, not onConfirm, to the listener.
                if (listener != null)
                    listener.onDismiss();
                else
                    AppExceptionHandling.this.dialog.dismiss();

            }
        });
        // The Cancel button is added only when hasCancel is true; otherwise the dialog has OK
        // alone.
        if (hasCancel)
            this.dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null)
                        listener.onCancel();
                    else
                        AppExceptionHandling.this.dialog.dismiss();

                }
            });


    }



}
