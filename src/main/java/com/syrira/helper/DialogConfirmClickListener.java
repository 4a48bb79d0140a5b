/*
 * Confirm button handler that calls the DialogClickListener's onConfirm. When there is no
 * listener, it dismisses the handler's dialog instead.
 */
package com.syrira.helper;

import android.content.DialogInterface;

import com.syrira.listener.DialogClickListener;

class DialogConfirmClickListener implements DialogInterface.OnClickListener {

    /**
     * Both fields must be set before a click arrives; when listener is null, handler is the one
     * used.
     */
    DialogClickListener listener;
    AppExceptionHandling handler;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(listener != null)
            listener.onConfirm();
        else
            handler.dialog.dismiss();
    }


}
