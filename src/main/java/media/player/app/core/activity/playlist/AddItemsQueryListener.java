/*
 * Forwards every search-text change in the picker to the fragment on the current tab, which
 * filters its own list. getCurrentFragment must return a CheckListFragment, or the cast throws.
 * Submitting returns false, so SearchView keeps its default handling.
 */
package media.player.app.core.activity.playlist;

import androidx.appcompat.widget.SearchView;

import com.quarito.player.liyhfkpk.activity.playlist.AddPlaylistItemsActivity;

import media.player.app.core.fragment.CheckListFragment;

public class AddItemsQueryListener implements SearchView.OnQueryTextListener {

    private final AddPlaylistItemsActivity activity;

    public AddItemsQueryListener(AddPlaylistItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        ((CheckListFragment<?>) activity.getCurrentFragment()).filter(newText);
        return true;
    }
}
