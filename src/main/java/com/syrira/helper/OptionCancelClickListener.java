/*
 * Dialog button handler that forwards a cancel to the handler's option listener, or dismisses the
 * handler's dialog when that listener is null.
 */
package com.syrira.helper;

import android.content.DialogInterface;

class OptionCancelClickListener implements DialogInterface.OnClickListener {

    AppExceptionHandling handler;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The listener is read from the handler at click time, so a listener assigned after setup
        // still receives the click.
        if(handler.optionClickListener != null)
            handler.optionClickListener.onCancel();
        else
            handler.dialog.dismiss();
    }
}
