/*
 * Shows a two-pane thesaurus in which an index list of starting letters or words drives a prefix
 * search whose results fill a words list. Once the activity is created, bindViews looks up the
 * views, loads both index arrays and calls showIndex, which picks the index for the current mode
 * and searches its first entry. Each search runs a SearchWordsTask. The task clears the shared
 * records list, queries DBManager off the UI thread and installs a fresh WordsListAdapter over the
 * results. Taps on index rows start a new search, while taps on word rows go to CombineActivity.
 */
package com.syrira.tamilvoicetranslator;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syrira.adapter.ThesaurusListAdapter;
import com.syrira.adapter.WordsListAdapter;
import com.syrira.helper.DBManager;
import com.syrira.listener.SelectedItemListener;
import com.syrira.model.Record;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;

public class ThesaurusFragment extends Fragment implements SelectedItemListener {

    ListView wordsListView;
    ListView englishIndexListView, urduIndexListView;
    AVLoadingIndicatorView englishLoader, tamilLoader;
    LinearLayout englishLoaderLayout, tamilLoaderLayout;

    String[] englishIndexWords, tamilIndexWords;
    /**
     * Set when onCreateView finds an already inflated rootView, so onActivityCreated skips
     * rebinding and keeps the existing adapters and results.
     */
    boolean viewRecreated;

    WordsListAdapter wordsAdapter;
    ThesaurusListAdapter thesaurusIndexAdapter;
    View rootView;
    Context appContext;

    public static final String TAG = ThesaurusFragment.class.getSimpleName();
    /**
     * When true, the Tamil index array is shown and searches match the "word" column; when false,
     * the English index is used and searches match "meaning".
     */
    boolean urduMode = false;
    /**
     * Holds the latest search results; openWordDetail reads from it by position, so it must match
     * what the words list shows.
     */
    ArrayList<Record> records=new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    private void loadIndexArrays() {
        englishIndexWords = getResources().getStringArray(R.array.index_array);
        tamilIndexWords = getResources().getStringArray(R.array.tamil_index_array);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated view is kept across view recreation, so returning to this fragment reuses
        // the same hierarchy instead of inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_thesaurus, container, false);
        } else {
            viewRecreated = true;
        }


        appContext = getActivity();

        return rootView;
    }

    public void bindViews() {
        wordsListView = rootView.findViewById(R.id.lv_thesaurus);
        englishIndexListView = rootView.findViewById(R.id.lv_index_eng);
        urduIndexListView = rootView.findViewById(R.id.lv_index_urdu);
        englishLoader = rootView.findViewById(R.id.avi);
        tamilLoader = rootView.findViewById(R.id.avi_hindi);
        englishLoaderLayout = rootView.findViewById(R.id.loader_avi_eng);
        tamilLoaderLayout = rootView.findViewById(R.id.loader_avi_hindi);

        // Arrays must be loaded before showIndex, which reads element 0 of the selected array.
        loadIndexArrays();
        showIndex(urduMode);

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (viewRecreated)
        {
            return;
        }
        bindViews();

    }

    @Override
    public void onItemChanged(boolean isIndex, int position, Record word) {
        // Index taps refresh the index adapter and search the tapped entry from the mode's array,
        // e.g. position 2 in English mode searches englishIndexWords[2]; any other tap is passed
        // to the hosting CombineActivity, which this cast requires.
        if (isIndex) {
            thesaurusIndexAdapter.notifyDataSetChanged();
            searchWords(urduMode ? tamilIndexWords[position] : englishIndexWords[position]);

        } else {
            ((CombineActivity)getActivity()).handleItemClick(0,position);
        }
    }

    @Override
    public void onItemRemoved(int position) {

    }

    public void openWordDetail(int position) {
        // Does nothing until bindViews has run and the fragment is attached; the record at
        // position is sent together with the current mode.
        if (getActivity() != null && urduIndexListView != null) {
            Intent i = new Intent(getActivity(), WordDetailActivity.class);
            i.putExtra("URDU", urduMode);
            i.putExtra("WORD", records.get(position));
            getActivity().startActivity(i);
        }
    }


    public void showIndex(boolean isUrdu) {
        // Same guard as openWordDetail, so a call made before the views are bound is ignored and
        // urduMode stays unchanged.
        if (getActivity() != null && urduIndexListView != null) {
            urduMode = isUrdu;

            if (isUrdu) {
                urduIndexListView.setVisibility(View.VISIBLE);
                englishIndexListView.setVisibility(View.GONE);

                // A new adapter replaces the old one each time the mode changes, and the first
                // index entry is searched at once so the words list matches the visible index.
                thesaurusIndexAdapter = new ThesaurusListAdapter(getActivity(), Arrays.asList(tamilIndexWords), this);
                urduIndexListView.setAdapter(thesaurusIndexAdapter);
                searchWords(tamilIndexWords[0]);
            } else {
                urduIndexListView.setVisibility(View.GONE);
                englishIndexListView.setVisibility(View.VISIBLE);

                thesaurusIndexAdapter = new ThesaurusListAdapter(getActivity(), Arrays.asList(englishIndexWords), this);
                englishIndexListView.setAdapter(thesaurusIndexAdapter);
                searchWords(englishIndexWords[0]);
            }

        }
    }

    private class SearchWordsTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... query) {
            // The query is treated as a prefix; the column searched depends on urduMode as it
            // stands when the background work runs.
            if (urduMode) {
                records = DBManager.getInstance(appContext).searchByPrefix("word", query[0]);
            } else {
                records = DBManager.getInstance(appContext).searchByPrefix("meaning", query[0]);
            }
            // The returned string is not used; onPostExecute reads the results from records.
            return "";
        }

        @Override
        protected void onPostExecute(String query) {
            // A fresh adapter is built over records on every search; the boolean passes the
            // current mode to WordsListAdapter.
            wordsAdapter = urduMode ? new WordsListAdapter(appContext, true, records, ThesaurusFragment.this) :
                    new WordsListAdapter(appContext, false, records, ThesaurusFragment.this);
            wordsListView.setAdapter(wordsAdapter);

            if (urduMode)
                tamilLoader.hide();
            else
                englishLoader.hide();

            // Both loader layouts are hidden, so a layout shown under the other mode does not stay
            // visible.
            tamilLoaderLayout.setVisibility(View.GONE);
            englishLoaderLayout.setVisibility(View.GONE);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Clearing records and notifying the old adapter empties the visible list while the
            // new search runs.
            records.clear();
            if(wordsAdapter != null)
                wordsAdapter.notifyDataSetChanged();

            if (urduMode) {
                tamilLoader.show();
                tamilLoaderLayout.setVisibility(View.VISIBLE);
            } else {
                englishLoader.show();
                englishLoaderLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void searchWords(String prefix) {
        // A new task is needed for each search because an AsyncTask instance can be executed only
        // once.
        SearchWordsTask fetchWords = new SearchWordsTask();
        fetchWords.execute(prefix);
    }

}
