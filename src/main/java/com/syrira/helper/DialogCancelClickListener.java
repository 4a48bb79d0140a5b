/*
 * Cancel button handler that calls the DialogClickListener's onCancel. When there is no listener,
 * it dismisses the handler's dialog instead.
 */
package com.syrira.helper;

import android.content.DialogInterface;

import com.syrira.listener.DialogClickListener;

class DialogCancelClickListener implements DialogInterface.OnClickListener {

    /**
     * Both fields are package-private and must be set by code in this package before any click
     * arrives.
     */
    DialogClickListener listener;
    AppExceptionHandling handler;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(listener != null)
            listener.onCancel();
        else
            handler.dialog.dismiss();
    }
}
