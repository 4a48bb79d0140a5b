/*
 * Callbacks for an options dialog: the chosen index, cancel, or dismissal.
 */
package com.syrira.listener;

public interface OptionDialogClickListener {
    void onOptionSelected(int which);

    void onCancel();

    void onDismiss();
}
