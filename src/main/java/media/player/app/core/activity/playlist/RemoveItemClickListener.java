/*
 * Removes one item from the items screen, redraws the list, saves the playlist and closes the
 * bottom sheet. The saved rows reflect the removal only when activity.items is the playlist's own
 * item list.
 */
package media.player.app.core.activity.playlist;

import android.view.View;

import com.quarito.player.liyhfkpk.activity.playlist.PlaylistItemsActivity;

import media.player.app.core.model.PlaylistItem;

public class RemoveItemClickListener implements View.OnClickListener {

    private final PlaylistItemsActivity activity;
    private final PlaylistItem item;

    public RemoveItemClickListener(PlaylistItemsActivity activity, PlaylistItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // PlaylistItem defines no equals, so this removes the exact object that was long-pressed.
        activity.items.remove(item);
        // Resetting to the full list also drops any search filter that was showing.
        activity.adapter.setItems(activity.items);
        activity.viewModel.update(activity.playlist);
        activity.bottomSheetDialog.dismiss();
    }
}
