/*
 * Filters the items screen by a case-insensitive substring of each item's name. It shows a
 * filtered copy, while activity.items keeps every item.
 */
package media.player.app.core.activity.playlist;

import androidx.appcompat.widget.SearchView;

import com.quarito.player.liyhfkpk.activity.playlist.PlaylistItemsActivity;

import media.player.app.core.model.PlaylistItem;

import java.util.*;

public class ItemsQueryListener implements SearchView.OnQueryTextListener {

    private final PlaylistItemsActivity activity;

    public ItemsQueryListener(PlaylistItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Before the activity has items there is nothing to filter, so the change is reported as
        // unhandled.
        if (activity.items == null) return false;
        // Removing from a copy leaves activity.items whole. Typing "bet" keeps Beta and drops
        // Alpha, and empty text matches every item.
        List<PlaylistItem> shown = new ArrayList<>(activity.items);
        shown.removeIf(item -> !item.name.toLowerCase().contains(newText.toLowerCase()));
        activity.adapter.setItems(shown);
        return true;
    }
}
