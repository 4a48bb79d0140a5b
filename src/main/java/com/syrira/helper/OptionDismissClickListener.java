/*
 * Dialog button handler that forwards a dismiss to the handler's option listener, falling back to
 * dismissing the handler's dialog.
 */
package com.syrira.helper;

import android.content.DialogInterface;

class OptionDismissClickListener implements DialogInterface.OnClickListener {

    AppExceptionHandling handler;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(handler.optionClickListener != null)
            handler.optionClickListener.onDismiss();
        else
            handler.dialog.dismiss();
    }
}
