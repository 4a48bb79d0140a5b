/*
 * Home screen. initData may first open the word from a notification, with this screen left
 * underneath it. setupViews then wires the drawer toggle, the tiles that start the dictionaries,
 * translator, index and settings, and the banner. Drawer items either replace the tile grid with a
 * list of favorites or history rows, clear history, share the app text or open the store page. A
 * tap on a listed row opens WordDetailActivity with that row's record. Back first closes the
 * drawer, then returns from a list to the tiles, and only after that leaves the screen.
 */
package com.syrira.tamilvoicetranslator;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.google.android.material.navigation.NavigationView;
import com.syrira.adapter.WordsListAdapter;
import com.syrira.helper.DBManager;
import com.syrira.listener.SelectedItemListener;
import com.syrira.model.Record;

import java.util.ArrayList;

/**
 * Home screen: tiles for each part of the app, and a drawer with favourites, history, share and
 * rate.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, SelectedItemListener {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;
    @BindView(R.id.ads_layout)
    RelativeLayout adsLayout;
    @BindView(R.id.banner_container)
    FrameLayout mFaceBook_layout;
    @BindView(R.id.main_content)
    FrameLayout mFavourite_frg;
    @BindView(R.id.ll_btns)
    LinearLayout mainLayout;
    @BindView(R.id.mainGrid)
    GridLayout mGridLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(Bundle bundle) {
        appContext = this;
        // A word opened from the daily notification goes straight to its detail, kept out of
        // history.
        if (getIntent().getBooleanExtra("FROM_NOTIF", false)) {
            // If the index matches no row, nothing opens and the home screen shows as usual.
            Record record = DBManager.getInstance(appContext).getRecordById(getIntent().getIntExtra("INDEX", 0));
            if (record != null) {
                Bundle wordBundle = new Bundle();
                wordBundle.putParcelable("WORD", record);
                wordBundle.putBoolean("FROM_NOTIF", true);
                startActivityWithBundle(WordDetailActivity.class, wordBundle);
            }
        }
    }

    @Override
    protected void setupViews(Bundle bundle) {
        setSupportActionBar(mToolBar);
        // The toggle links the toolbar's navigation button to the drawer. syncState makes the icon
        // match whether the drawer is open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, mToolBar, R.string.app_name, R.string.app_name);
        mDrawer.addDrawerListener(toggle);
        toggle.syncState();
        mNavigationView.setNavigationItemSelectedListener(this);

        // Both dictionary tiles open the same activity, and the FROM extra "ENG" or "TAM" tells it
        // which direction to use.
        mGridLayout.findViewById(R.id.tile_eng_dictionary).setOnClickListener(v -> openDictionary("ENG"));
        mGridLayout.findViewById(R.id.tile_tam_dictionary).setOnClickListener(v -> openDictionary("TAM"));
        mGridLayout.findViewById(R.id.tile_translator).setOnClickListener(v -> startActivity(new Intent(this, VoiceTranslator.class)));
        mGridLayout.findViewById(R.id.tile_word_index).setOnClickListener(v -> startActivity(new Intent(this, CombineActivity.class)));
        mGridLayout.findViewById(R.id.tile_settings).setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));

        // The list container starts hidden, so the tiles are what shows first.
        mFavourite_frg.setVisibility(View.GONE);
        adsLayout.setVisibility(Constants.showAds ? View.VISIBLE : View.GONE);
        loadBannerAd(mFaceBook_layout);
    }

    private void openDictionary(String from) {
        Bundle bundle = new Bundle();
        bundle.putString("FROM", from);
        startActivityWithBundle(DictionaryActivity.class, bundle);
    }

    /**
     * Lists the rows of the favorites or history table in place of the tiles.
     */
    private void showTable(String tableName) {
        ArrayList<Record> listedRecords = DBManager.getInstance(appContext).getRecordsFromTable(tableName);
        // An empty table shows a toast and leaves the tiles in place, instead of showing an empty
        // list.
        if (listedRecords.isEmpty()) {
            Constants.showToast(appContext, "Nothing here yet");
            return;
        }
        ListView listView = new ListView(this);
        // False selects English text for the rows, and this activity receives row taps through
        // onItemChanged.
        listView.setAdapter(new WordsListAdapter(appContext, false, listedRecords, this));
        // The old list is removed first, so switching from favorites to history shows only one
        // list.
        mFavourite_frg.removeAllViews();
        mFavourite_frg.addView(listView);
        mFavourite_frg.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
    }

    private void showTiles() {
        mFavourite_frg.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes for every item, including ones that do nothing else.
        mDrawer.closeDrawer(GravityCompat.START);
        switch (item.getItemId()) {
            case R.id.nav_favourites:
                showTable("favorites");
                break;
            case R.id.nav_history:
                showTable("history");
                break;
            case R.id.nav_clear_history:
                DBManager.getInstance(appContext).clearHistory();
                // Returning to the tiles makes sure no history list stays on screen with rows that
                // were just deleted.
                showTiles();
                Constants.showToast(appContext, "History cleared");
                break;
            case R.id.nav_share:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, Constants.shareText);
                // The chooser lets the user pick any app that accepts plain text.
                startActivity(Intent.createChooser(share, "Share via"));
                break;
            case R.id.nav_rate:
                Constants.openPlayStore(this, getPackageName());
                break;
        }
        // Returning true tells NavigationView that the item was handled and should be shown as
        // selected.
        return true;
    }

    @Override
    public void onItemChanged(boolean isAdded, int position, Record obj) {
        Bundle bundle = new Bundle();
        // Only the record is used, because the position refers to the adapter's list and not to
        // the table.
        bundle.putParcelable("WORD", obj);
        // The tables store is_urdu 0 for a word opened in Tamil mode.
        bundle.putBoolean("URDU", obj.isUrdu == 0);
        startActivityWithBundle(WordDetailActivity.class, bundle);
    }

    @Override
    public void onItemRemoved(int position) {
    }

    @Override
    public void onBackPressed() {
        // Each back press undoes one layer: first the drawer, then the list, then the screen
        // itself.
        if (mDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawer.closeDrawer(GravityCompat.START);
        } else if (mFavourite_frg.getVisibility() == View.VISIBLE) {
            showTiles();
        } else {
            super.onBackPressed();
        }
    }
}
