/*
 * Backs a ListView of dictionary records and filters them by prefix. Two lists are kept:
 * allRecords, which is always the source that the filter scans, and shownRecords, which is what
 * the list view displays. At first both are the same list object. Each completed filter swaps
 * shownRecords for a new list and reports the number of matches through onItemRemoved. A tap on a
 * row reports both the row's position within the filtered list and its record.
 */
package com.syrira.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.syrira.listener.SelectedItemListener;
import com.syrira.model.Record;
import com.syrira.tamilvoicetranslator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists records by their English text, or by their Tamil text in Tamil mode. The filter keeps the
 * records whose shown text starts with the typed prefix, ignoring case.
 */
public class WordsListAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    private final boolean isTamilMode;
    private final List<Record> allRecords;
    /**
     * After filtering, positions refer to this list and not to allRecords, so position 0 is the
     * first match.
     */
    private List<Record> shownRecords;
    private final SelectedItemListener listener;

    public WordsListAdapter(Context context, boolean isTamilMode, List<Record> records, SelectedItemListener listener) {
        this.context = context;
        this.isTamilMode = isTamilMode;
        this.allRecords = records;
        this.shownRecords = records;
        this.listener = listener;
    }

    private String shownText(Record record) {
        // Tamil mode reads urduWord, the field that holds the Tamil text, and English mode reads
        // engWord. The same choice drives both the row text and the prefix match.
        return isTamilMode ? record.urduWord : record.engWord;
    }

    @Override
    public int getCount() {
        return shownRecords.size();
    }

    @Override
    public Record getItem(int position) {
        return shownRecords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_word, parent, false);
        }
        // The record is captured with the position, so the listener gets the right entry even
        // though the position is relative to the filtered list.
        final Record record = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_word)).setText(shownText(record));
        convertView.setOnClickListener(v -> listener.onItemChanged(false, position, record));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Lowercasing both sides with Locale.ROOT makes the match independent of the
                // device locale. For example, the prefix "Ab" becomes "ab" and matches "About" but
                // not "Apple". An empty prefix matches every record whose text is not null.
                String prefix = constraint.toString().toLowerCase(Locale.ROOT);
                List<Record> matches = new ArrayList<>();
                for (Record record : allRecords) {
                    String text = shownText(record);
                    // A record whose shown text is null never matches, so it disappears from any
                    // filtered list.
                    if (text != null && text.toLowerCase(Locale.ROOT).startsWith(prefix)) {
                        matches.add(record);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter calls this on the main thread after performFiltering has run on a worker
                // thread, which makes it the only place where shownRecords changes after
                // construction.
                shownRecords = (List<Record>) results.values;
                notifyDataSetChanged();
                // The match count travels through onItemRemoved. A count of 0 tells the listener
                // that nothing matched.
                listener.onItemRemoved(results.count);
            }
        };
    }
}
