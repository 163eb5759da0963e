/*
 * Robolectric tests for the playlist items screen and the add-items picker. Each test starts with
 * a fake audio provider that has one track, a Music folder and a clip.mp4 file in external
 * storage, and both screens built from the same Intent. That Intent holds the playlist "Mix" with
 * the items Alpha and Beta. The helpers read rows, the saved item names and the picker's selection
 * count.
 */
package com.quarito.player.liyhfkpk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.google.android.material.tabs.TabLayout;
import com.quarito.player.liyhfkpk.PlaylistDatabase.Playlist;
import com.quarito.player.liyhfkpk.activity.playlist.*;

import media.player.app.core.model.PlaylistItem;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.File;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class PlaylistScreensTest {

    /**
     * Returns the same single row, Song by Artist at /song.mp3, whatever the query. It uses the
     * requested columns, so TrackFragment finds it in title, artist, data order.
     */
    public static class Audio extends SearchRecentSuggestionsProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{"Song", "Artist", "/song.mp3"});
            return cursor;
        }
    }

    PlaylistItemsActivity list;
    AddPlaylistItemsActivity picker;

    /** Two items; a track, and Music/ then clip.mp4 for the picker. */
    @Before
    public void start() throws Exception {
        // "media" is the MediaStore authority, so queries on Media.EXTERNAL_CONTENT_URI reach
        // Audio.
        Robolectric.buildContentProvider(Audio.class).create("media");
        File storage = Environment.getExternalStorageDirectory();
        new File(storage, "Music").mkdirs();
        new File(storage, "clip.mp4").createNewFile();
        Intent intent = new Intent().putExtra("Playlist_items", new Playlist(1, "Mix", false,
                new ArrayList<>(List.of(new PlaylistItem(1, "Alpha", "one", "/a.mp3", true), new PlaylistItem(1, "Beta", "two", "/b.mp3", false)))));
        list = Robolectric.buildActivity(PlaylistItemsActivity.class, intent).setup().get();
        picker = Robolectric.buildActivity(AddPlaylistItemsActivity.class, intent).setup().get();
    }

    /**
     * Builds whatever activity a captured Intent names, so a test can follow a screen change into
     * the next screen.
     */
    static <T extends Activity> T start(Intent intent) throws Exception {
        return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    String saved() {
        // Joins every saved item name with spaces, read straight from playlists.db.
        return DatabaseUtils.stringForQuery(list.viewModel.getApplication().openOrCreateDatabase("playlists.db", 0, null), "SELECT group_concat(name, ' ') FROM item", null);
    }

    View row(Activity activity, int position) {
        // Running the main looper first applies pending list updates and layout before the
        // children are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Picker rows live in the current tab fragment's list, while the items screen uses its
        // binding's RecyclerView.
        View rows = activity == picker ? picker.getCurrentFragment().getView() : list.binding.recyclerView;
        return ((ViewGroup) rows).getChildAt(position);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    String check(int position) {
        // Clicks the checkbox and returns the toolbar text, which shows the selection count.
        row(picker, position).findViewById(android.R.id.checkbox).performClick();
        return picker.toolbarText.getText().toString();
    }

    void filesTab() {
        ((TabLayout) picker.findViewById(R.id.tabs)).getTabAt(1).select();
    }

    @Test
    public void listShowsPlaylist() throws Exception {
        assertEquals("Playlist: Mix", text(list.binding.toolbar, R.id.toolbarTitle));
        assertEquals("two", text(row(list, 1), android.R.id.text2));
        // With readOnly set, the same Intent restarts the screen, and the add button must be
        // hidden.
        list.playlist.readOnly = true;
        assertEquals(View.GONE, this.<PlaylistItemsActivity>start(list.getIntent()).binding.addButton.getVisibility());
        // With no playlist extra, the list shows no rows.
        assertEquals(0, Robolectric.buildActivity(PlaylistItemsActivity.class).setup().get().adapter.getItemCount());
    }

    @Test
    public void listPlaysTappedItem() throws Exception {
        // Row 1 is Beta, so the player must receive Beta's path.
        row(list, 1).performClick();
        ViewGroup player = start(shadowOf(list).getNextStartedActivity()).findViewById(android.R.id.content);
        assertEquals("/b.mp3", shadowOf((VideoView) player.getChildAt(0)).getVideoPath());
    }

    @Test
    public void listRemovesAndRenamesItems() {
        // Removing Alpha leaves only Beta saved, and the sheet closes. Renaming Beta to Gamma must
        // update both the row and the database.
        row(list, 0).performLongClick();
        assertEquals("Edit file", text(list.bottomSheetDialog.getWindow().getDecorView(), R.id.playlistName));
        list.bottomSheetDialog.findViewById(R.id.removePlaylist).performClick();
        assertEquals("Beta", saved());
        assertFalse(list.bottomSheetDialog.isShowing());
        row(list, 0).performLongClick();
        list.bottomSheetDialog.findViewById(R.id.renamePlaylist).performClick();
        EditText input = (EditText) ((ViewGroup) list.dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals("Beta", input.getText().toString());
        input.setText("Gamma");
        list.dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertEquals("Gamma", text(row(list, 0), android.R.id.text1));
        assertEquals("Gamma", saved());
    }

    @Test
    public void listSearchesByName() {
        // "bet" keeps only Beta; clearing the query brings back both items.
        list.searchView.setQuery("bet", false);
        assertEquals(1, list.adapter.getItemCount());
        list.searchView.setQuery("", false);
        assertEquals(2, list.adapter.getItemCount());
    }

    @Test
    public void listAddOpensPicker() throws Exception {
        list.binding.addButton.performClick();
        assertEquals("Mix", this.<AddPlaylistItemsActivity>start(shadowOf(list).getNextStartedActivity()).playlist.name);
    }

    @Test
    public void upClosesEachScreen() {
        for (Activity activity : new Activity[]{list, picker}) {
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void pickerOpensAndPicksTracksAndEntries() {
        assertEquals("0 selected", picker.toolbarText.getText().toString());
        // Row 0 comes from the fake provider. Checking it gives 1. On the files tab, row 1 is
        // clip.mp4 after Music, which gives 2. Clicking it again unchecks it, back to 1.
        assertEquals("Artist", text(row(picker, 0), android.R.id.text2));
        assertEquals("1 selected", check(0));
        filesTab();
        assertEquals("2 selected", check(1));
        assertEquals("1 selected", check(1));
    }

    @Test
    public void pickerSelectsAllOfTabShownAndSearchesIt() {
        shadowOf(picker).clickMenuItem(R.id.selectAll);
        assertEquals(1, picker.selectedCount);
        shadowOf(picker).clickMenuItem(R.id.selectAll);
        filesTab();
        shadowOf(picker).clickMenuItem(R.id.selectAll);
        // After select-all on the files tab, the count of 2 equals its two entries, Music and
        // clip.mp4.
        assertEquals(2, picker.selectedCount);
        picker.searchView.setQuery("clip", false);
        // Searching "clip" leaves clip.mp4 as the first row.
        assertEquals("clip.mp4", text(row(picker, 0), android.R.id.text1));
    }

    @Test
    public void pickerDoneSavesAndReopensList() throws Exception {
        check(0);
        shadowOf(picker).clickMenuItem(R.id.done);
        // Checking Song and pressing done appends it after Alpha and Beta, and the reopened list
        // shows 3 rows.
        assertEquals("Alpha Beta Song", saved());
        assertEquals(3, this.<PlaylistItemsActivity>start(shadowOf(picker).getNextStartedActivity()).adapter.getItemCount());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void pickerOpensFileOrFolder() {
        filesTab();
        // A tap on the Music folder starts nothing. A long press opens the folder, and a long
        // press on clip.mp4 opens the file; each passes its path in "url".
        row(picker, 0).performClick();
        assertNull(shadowOf(picker).getNextStartedActivity());
        row(picker, 0).performLongClick();
        assertTrue(shadowOf(picker).getNextStartedActivity().getStringExtra("url").endsWith("/Music"));
        row(picker, 1).performLongClick();
        assertTrue(shadowOf(picker).getNextStartedActivity().getStringExtra("url").endsWith("/clip.mp4"));
        assertTrue(picker.isFinishing());
    }
}
