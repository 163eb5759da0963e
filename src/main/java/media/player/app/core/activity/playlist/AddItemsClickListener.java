/*
 * Handles the add button: it opens AddPlaylistItemsActivity with the current playlist in the
 * "Playlist_items" extra.
 */
package media.player.app.core.activity.playlist;

import android.content.Intent;
import android.view.View;

import com.quarito.player.liyhfkpk.activity.playlist.*;

public class AddItemsClickListener implements View.OnClickListener {

    private final PlaylistItemsActivity activity;

    public AddItemsClickListener(PlaylistItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AddPlaylistItemsActivity.class).putExtra("Playlist_items", activity.playlist));
        // The items screen finishes, so the picker replaces it rather than stacking above it.
        activity.finish();
    }
}
