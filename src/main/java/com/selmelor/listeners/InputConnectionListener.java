package com.selmelor.listeners;

import android.view.inputmethod.InputConnection;

/**
 * Implemented by each keyboard: InAppKeyboard hands it the EditText's connection and closes it on
 * release.
 */
public interface InputConnectionListener {
    void setInputConnection(InputConnection inputConnection);

    void closeConnection();
}
