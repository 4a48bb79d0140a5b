/*
 * Callbacks for a dialog: confirm, cancel, or dismissal.
 */
package com.syrira.listener;

public interface DialogClickListener {
    void onConfirm();

    void onCancel();

    void onDismiss();
}
