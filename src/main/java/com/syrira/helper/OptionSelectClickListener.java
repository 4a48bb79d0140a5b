/*
 * Dialog click handler that passes the click's which value to onOptionSelected. For a list item,
 * which is the item's position.
 */
package com.syrira.helper;

import android.content.DialogInterface;

class OptionSelectClickListener implements DialogInterface.OnClickListener {

    AppExceptionHandling handler;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no option listener, the click is ignored and the dialog is not dismissed.
        if(handler.optionClickListener != null)
            handler.optionClickListener.onOptionSelected(which);
    }

}
