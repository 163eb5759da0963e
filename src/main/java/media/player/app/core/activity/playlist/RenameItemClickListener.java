/*
 * A long-press menu action opens a dialog with an EditText filled with the item's name. OK writes
 * the text into the item, refreshes the list, saves the playlist and closes the sheet. The dialog
 * is kept in activity.dialog. Cancelling leaves the item untouched.
 */
package media.player.app.core.activity.playlist;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.quarito.player.liyhfkpk.activity.playlist.PlaylistItemsActivity;

import media.player.app.core.model.PlaylistItem;

public class RenameItemClickListener implements View.OnClickListener {

    private final PlaylistItemsActivity activity;
    private final PlaylistItem item;

    public RenameItemClickListener(PlaylistItemsActivity activity, PlaylistItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        EditText input = new EditText(activity);
        input.setText(item.name);
        activity.dialog = new AlertDialog.Builder(activity)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The same PlaylistItem object is changed in place, so every list holding it
                    // sees the new name. Empty text is accepted and stored as "".
                    item.name = input.getText().toString();
                    activity.adapter.notifyDataSetChanged();
                    // Only activity.playlist is written, so the new name is saved only if this
                    // item belongs to playlist.items.
                    activity.viewModel.update(activity.playlist);
                    activity.bottomSheetDialog.dismiss();
                })
                .show();
    }
}
