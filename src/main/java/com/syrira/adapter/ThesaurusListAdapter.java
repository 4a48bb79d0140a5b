/*
 * Shows the index entries as a plain list, inflating a row per entry and reusing rows the list
 * hands back. Every tap reports only the entry's position, through onItemChanged with true and no
 * record, so the listener has to look the entry up itself.
 */
package com.syrira.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrira.listener.SelectedItemListener;
import com.syrira.tamilvoicetranslator.R;

import java.util.List;

/**
 * Lists the index entries (initials); a tap reports the entry's position.
 */
public class ThesaurusListAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> entries;
    private final SelectedItemListener listener;

    public ThesaurusListAdapter(Context context, List<String> entries, SelectedItemListener listener) {
        this.context = context;
        // The list is kept as given, not copied, so a change made by the caller shows up after the
        // next refresh of the list view.
        this.entries = entries;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public String getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, since entries carry no id of their own.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only its text and click target are replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_index, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_index)).setText(getItem(position));
        // The listener is set again on every bind because a recycled row would otherwise still
        // report the position it was first bound to.
        convertView.setOnClickListener(v -> listener.onItemChanged(true, position, null));
        return convertView;
    }
}
