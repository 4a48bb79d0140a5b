package com.syrira.listener;

import com.syrira.model.Record;

/**
 * Receives taps from the list adapters and the number of matches after a filter.
 */
public interface SelectedItemListener {
    void onItemChanged(boolean isAdded, int position, Record obj);

    void onItemRemoved(int position);
}
