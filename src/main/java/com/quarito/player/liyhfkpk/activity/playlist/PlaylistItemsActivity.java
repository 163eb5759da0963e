/*
 * Shows the items of a playlist passed through the intent, plays an item on tap and offers remove
 * and rename on long press. onCreate reads the Playlist, hides the add button for read-only
 * playlists, gives the items to PlaylistItemsAdapter only when there are any, and gets the
 * PlaylistViewModel. The add button, search, remove and rename actions are handled by listener
 * classes built with this activity. The menu reuses search_menu but hides its done and select-all
 * items.
 */
package com.quarito.player.liyhfkpk.activity.playlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;

import com.quarito.player.liyhfkpk.PlaylistDatabase.Playlist;
import com.quarito.player.liyhfkpk.PlaylistDatabase.PlaylistViewModel;
import com.quarito.player.liyhfkpk.R;
import com.quarito.player.liyhfkpk.activity.ExoplayerActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import media.player.app.core.activity.playlist.AddItemsClickListener;
import media.player.app.core.activity.playlist.ItemsQueryListener;
import media.player.app.core.activity.playlist.RemoveItemClickListener;
import media.player.app.core.activity.playlist.RenameItemClickListener;
import media.player.app.core.adapter.PlaylistItemsAdapter;
import media.player.app.core.databinding.ActivityPlaylistItemsBinding;
import media.player.app.core.model.PlaylistItem;
import media.player.app.core.util.Utils;

import java.util.List;

public class PlaylistItemsActivity extends AppCompatActivity implements PlaylistItemsAdapter.ItemClickListener, PlaylistItemsAdapter.ItemLongClickListener {

    public SearchView searchView;

    public Playlist playlist;

    // Binding
    public ActivityPlaylistItemsBinding binding;

    // Variables
    public PlaylistItemsAdapter adapter;
    /**
     * Stays null when the intent carries no playlist.
     */
    public List<PlaylistItem> items;

    public BottomSheetDialog bottomSheetDialog;
    public PlaylistViewModel viewModel;
    public AlertDialog dialog = null;

    public static final int ZERO = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Utils.applyTheme(this);
        Utils.applyLanguage(this);
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent, then the binding's root becomes the content view.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_playlist_items, null, false);
        setContentView(binding.getRoot());

        playlist = getIntent().getParcelableExtra("Playlist_items");
        // Without a playlist, the title, the read-only check and the item list are all skipped.
        if (playlist != null) {
            if (playlist.readOnly) binding.addButton.setVisibility(View.GONE);

            items = playlist.getItems();
        }

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (playlist != null) binding.toolbarTitle.setText(String.format(getString(R.string.playlist_name), playlist.name));
        }

        binding.addButton.setOnClickListener(new AddItemsClickListener(this));

        adapter = new PlaylistItemsAdapter(this);

        // hasItems is set only for a non-empty list; otherwise the adapter keeps its initial
        // state.
        if (items != null && items.size() != ZERO) {
            adapter.hasItems = true;
            adapter.setItems(items);
        }
        binding.recyclerView.setAdapter(adapter);

        // The view model is scoped to this activity.
        viewModel = new ViewModelProvider(this).get(PlaylistViewModel.class);
    }

    @Override
    public void onItemClick(PlaylistItem item) {
        // The item's path goes to the player under the "url" extra; this activity is not finished,
        // so Back returns to the list.
        String url = item.path;
        Intent intent = new Intent(this, ExoplayerActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.search_menu, menu);

        MenuItem item = menu.findItem(R.id.search);
        searchView = (SearchView) item.getActionView();

        // This screen shares the picker's menu but has no selection, so done and select all are
        // hidden.
        menu.findItem(R.id.done).setVisible(false);
        menu.findItem(R.id.selectAll).setVisible(false);

        searchView.setSubmitButtonEnabled(true);
        searchView.setQueryHint(getString(R.string.search_hint));

        searchView.setOnQueryTextListener(new ItemsQueryListener(this));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemLongClick(PlaylistItem item) {
        // A new bottom sheet is built on every long press and replaces the earlier reference in
        // the field.
        bottomSheetDialog = new BottomSheetDialog(PlaylistItemsActivity.this, R.style.bottomSheetDialogTheme);
        View view;
        // The root is passed only for layout parameters; the view is not attached to it.
        view = LayoutInflater.from(PlaylistItemsActivity.this).inflate(R.layout.edit_playlist_layout, (ViewGroup) binding.getRoot(), false);
        bottomSheetDialog.setContentView(view);

        TextView remove = view.findViewById(R.id.removePlaylist);
        TextView rename = view.findViewById(R.id.renamePlaylist);
        TextView name = view.findViewById(R.id.playlistName);
        // The edit layout is shared, so its name field is given the edit_file string.
        name.setText(getString(R.string.edit_file));

        // Both listeners receive the long-pressed item, so each acts on that item alone.
        remove.setOnClickListener(new RemoveItemClickListener(PlaylistItemsActivity.this, item));

        rename.setOnClickListener(new RenameItemClickListener(this, item));

        bottomSheetDialog.show();
    }
}
