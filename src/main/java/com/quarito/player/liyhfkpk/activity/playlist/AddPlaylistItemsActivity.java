/*
 * Lets the user pick tracks and entries from two tabbed lists and appends them to a playlist
 * received through the intent. Check callbacks from the lists add or remove PlaylistItem records
 * in selectedItems and adjust selectedCount, which the toolbar text shows. The select-all menu
 * action rebuilds the selection for whichever tab getCurrentFragment reports and sets the
 * adapters' selected flags. The done action appends selectedItems to the playlist's existing
 * items, saves it through PlaylistViewModel.update and reopens PlaylistItemsActivity. onCreate
 * must run before any other method, because it sets playlist, toolbarText and pagerAdapter, which
 * they all read.
 */
package com.quarito.player.liyhfkpk.activity.playlist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quarito.player.liyhfkpk.PlaylistDatabase.Playlist;
import com.quarito.player.liyhfkpk.PlaylistDatabase.PlaylistViewModel;
import com.quarito.player.liyhfkpk.R;
import com.quarito.player.liyhfkpk.activity.ExoplayerActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import media.player.app.core.activity.playlist.AddItemsQueryListener;
import media.player.app.core.activity.playlist.TabListener;
import media.player.app.core.adapter.ListCallbacks;
import media.player.app.core.adapter.SelectionCallbacks;
import media.player.app.core.adapter.TrackPagerAdapter;
import media.player.app.core.fragment.EntryFragment;
import media.player.app.core.fragment.TrackFragment;
import media.player.app.core.model.Entry;
import media.player.app.core.model.PlaylistItem;
import media.player.app.core.model.Track;
import media.player.app.core.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddPlaylistItemsActivity extends AppCompatActivity implements SelectionCallbacks.Listener, ListCallbacks.ItemCallback, ListCallbacks.UrlCallback, SelectionCallbacks.TrackCallback, ListCallbacks.ToggleCallback, SelectionCallbacks.EntryCallback {

    // Variable
    public Playlist playlist;

    public SearchView searchView;

    public TextView toolbarText;

    /**
     * Items already in the playlist, taken from playlist.getItems() in onCreate; the done action
     * appends selectedItems onto this list.
     */
    public ArrayList<PlaylistItem> playlistItems;

    public TrackPagerAdapter pagerAdapter;

    /**
     * Cached by getCurrentFragment on its first lookup; once it is non-null, no code in this class
     * replaces it.
     */
    public Fragment currentFragment;
    public static final int ZERO = 0;
    public MenuItem selectAllItem;

    public ArrayList<PlaylistItem> selectedItems = new ArrayList<>();
    /**
     * The count is kept by hand rather than read from selectedItems.size(), so every add or remove
     * path must adjust both together.
     */
    public int selectedCount = ZERO;

    /**
     * Toggle state for the select-all action: the first flag belongs to the track tab, the second
     * to the entry tab.
     */
    public boolean allSelectedInFirstTab = false;
    public boolean allSelectedInSecondTab = false;

    /**
     * On uncheck, every item matching isTrack, path and name is removed, so duplicates all go,
     * while the count is decremented only once.
     */
    @Override
    public void onTrackChecked(Track track, boolean value) {
        if (value) {
            addTrack(track);
            selectedCount++;
        } else {
            Iterator<PlaylistItem> i = selectedItems.iterator();
            while (i.hasNext()) {
                PlaylistItem item = i.next();
                if (item.isTrack && item.path.equals(track.path) && item.name.equals(track.name)) {
                    i.remove();
                }
            }
            selectedCount--;
        }
        updateToolbarText();
    }

    @Override
    public void onEntryChecked(Entry entry, boolean value) {
        if (value) {
            addEntry(entry);
            selectedCount++;
        } else {
            Iterator<PlaylistItem> i = selectedItems.iterator();
            while (i.hasNext()) {
                PlaylistItem item = i.next();
                // Must match on the same fields addEntry stores: file.path and file.name.
                if (!item.isTrack && item.path.equals(entry.file.path) && item.name.equals(entry.file.name)) {
                    i.remove();
                }
            }
            selectedCount--;
        }
        updateToolbarText();
    }

    /**
     * The playlist id is narrowed to int, and the track's own detail text is copied into the item.
     */
    public final void addTrack(Track track) {
        selectedItems.add(new PlaylistItem((int) playlist.id, track.name, track.detail, track.path, true));
    }

    public final void addEntry(Entry entry) {
        // Unlike tracks, the detail is built from the file's last-modified value, and isTrack
        // false marks the item as an entry for the remove paths.
        selectedItems.add(new PlaylistItem((int) playlist.id, entry.file.name, Utils.formatDetail(entry.file.lastModified), entry.file.path, false));
    }

    /**
     * Removes every track item (isTrack) and decrements the count once per removed item. Entry
     * items are left alone.
     */
    public final void removeSelectedTracks() {
        Iterator<PlaylistItem> i = selectedItems.iterator();
        while (i.hasNext()){
            PlaylistItem item = i.next();
            if (item.isTrack){
                i.remove();
                selectedCount--;
            }
        }
    }

    /**
     * Mirrors removeSelectedTracks for non-track items: with 3 entries and 2 tracks selected and a
     * count of 5, the count ends at 2 and only the tracks remain.
     */
    public final void removeSelectedEntries() {
        Iterator<PlaylistItem> i = selectedItems.iterator();
        while (i.hasNext()){
            PlaylistItem item = i.next();
            if (!item.isTrack){
                i.remove();
                selectedCount--;
            }
        }
    }

    public final void updateToolbarText() {
        // Fills the toolbarTxt format string with the current count; with 3 items selected, the
        // placeholder becomes 3.
        toolbarText.setText(String.format(getString(R.string.toolbarTxt), selectedCount));
    }

    @Override
    public void onFileOpen(String filePath) {
        Intent i = new Intent(this, ExoplayerActivity.class);
        i.putExtra("url", filePath);
        startActivity(i);
        finish();
    }

    @Override
    public void onFolderOpen(String folderPath) {
        Intent i = new Intent(this, ExoplayerActivity.class);
        i.putExtra("url", folderPath);
        startActivity(i);
        finish();
    }

    public final Fragment getCurrentFragment() {
        if (currentFragment == null) {
            currentFragment = pagerAdapter.currentFragment;
        }
        return currentFragment;
    }

    /**
     * Sets the selected flag on every item in the current tab's list, then calls
     * notifyDataSetChanged so that every row redraws its check state.
     */
    public final void selectAllInFragment(final boolean selected) {
        Fragment fragment = getCurrentFragment();
        List items = null;
        if (fragment instanceof TrackFragment) {
            items = ((TrackFragment) getCurrentFragment()).adapter.getCurrentList();
        } else if (fragment instanceof EntryFragment) {
            items = ((EntryFragment) fragment).adapter.getCurrentList();
        }
        for (Parcelable item : (List<Parcelable>) items) {
            // Any item that is not a Track is cast to Entry, so the list is expected to hold only
            // these two types.
            if (item instanceof Track)
                ((Track) item).selected = selected;
            else {
                ((Entry) item).selected = selected;
            }
        }
        RecyclerView.Adapter adapter = null;
        fragment = getCurrentFragment();
        if (fragment instanceof TrackFragment) {
            adapter = ((TrackFragment) getCurrentFragment()).adapter;
        } else if (fragment instanceof EntryFragment) {
            adapter = ((EntryFragment) fragment).adapter;
        }
        // Neither fragment type matched, so there is no adapter to refresh.
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Theme and language are applied before super.onCreate and setContentView, so the inflated
        // views pick them up.
        Utils.applyTheme(this);
        Log.i("ab_do", "onCreate");
        Utils.applyLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_playlist_items);

        // The playlist arrives under the "Playlist_items" key, the same key the done action uses
        // when it reopens PlaylistItemsActivity.
        playlist = getIntent().getParcelableExtra("Playlist_items");
        playlistItems = playlist.getItems();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarText = findViewById(R.id.toolbar_txt);

        // With nothing selected yet, this shows a count of zero.
        updateToolbarText();

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        pagerAdapter = new TrackPagerAdapter(this, this.getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);

        currentFragment = pagerAdapter.currentFragment;

        // Page changes are reported to a TabListener that holds a reference to this activity.
        viewPager.addOnPageChangeListener(new TabListener(this));
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.search_menu, menu);

        MenuItem item = menu.findItem(R.id.search);
        searchView = (SearchView) item.getActionView();

        selectAllItem = menu.findItem(R.id.selectAll);

        searchView.setSubmitButtonEnabled(true);
        searchView.setQueryHint(getString(R.string.search_hint));

        // Search queries go to an AddItemsQueryListener built with this activity.
        searchView.setOnQueryTextListener(new AddItemsQueryListener(this));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.done) {
            PlaylistViewModel viewModel = new ViewModelProvider(this).get(PlaylistViewModel.class);
            // Selected items go after the existing ones; nothing here filters out items the
            // playlist already holds.
            playlistItems.addAll(selectedItems);
            playlist.items = playlistItems;
            viewModel.update(playlist);
            // The updated playlist is passed on to the items screen, and this activity finishes so
            // Back does not return to the picker.
            Intent i = new Intent(getBaseContext(),PlaylistItemsActivity.class);
            i.putExtra("Playlist_items", playlist);
            startActivity(i);
            finish();
            return  true;
        } else if (id == R.id.selectAll) {
            // Both branches first clear that tab's items, so selecting all never doubles earlier
            // picks: with 2 tracks checked and 5 listed, removal takes the count from 2 to 0, then
            // adding 5 makes it 5.
            if (getCurrentFragment() instanceof TrackFragment) {
                if (allSelectedInFirstTab) {
                    removeSelectedTracks();
                    updateToolbarText();
                    allSelectedInFirstTab = false;
                    selectAllInFragment(false);
                } else {
                    removeSelectedTracks();
                    List<Track> allTrack = ((TrackFragment) getCurrentFragment()).adapter.getCurrentList();
                    selectedCount += allTrack.size();

                    allSelectedInFirstTab = true;
                    for (Track track : allTrack) {
                        addTrack(track);
                    }

                    updateToolbarText();
                    selectAllInFragment(true);
                }
            } else if (getCurrentFragment() instanceof EntryFragment) {
                if (allSelectedInSecondTab) {
                    removeSelectedEntries();
                    updateToolbarText();
                    allSelectedInSecondTab = false;
                    selectAllInFragment(false);
                } else {

                    // Mirrors the track branch for the entry tab, using the second-tab flag.
                    removeSelectedEntries();

                    List<Entry> allEntry = ((EntryFragment) getCurrentFragment()).adapter.getCurrentList();
                    selectedCount += allEntry.size();

                    allSelectedInSecondTab = true;
                    for (Entry entry : allEntry) {
                        addEntry(entry);
                    }

                    updateToolbarText();
                    selectAllInFragment(true);
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Tapping a track or entry row takes no action here; only the check and open callbacks change
     * state.
     */
    @Override
    public void onTrackItem(Track track) {

    }

    @Override
    public void onEntryItem(Entry entry) {

    }
}
