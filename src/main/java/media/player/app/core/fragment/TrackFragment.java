/*
 * Lists audio from the MediaStore's external volume as Track rows, with the title as the name and
 * the artist as the detail. The data column becomes the path. A checkbox change sets the track's
 * selected flag and tells the host through TrackCallback. A tap goes to onTrackItem. Tracks have
 * no long-press action, unlike entries.
 */
package media.player.app.core.fragment;

import android.database.Cursor;
import android.provider.MediaStore.Audio.Media;
import android.view.View;
import android.widget.*;

import media.player.app.core.adapter.*;
import media.player.app.core.model.Track;

import java.util.*;

public class TrackFragment extends CheckListFragment<Track> {

    @Override
    List<Track> load() {
        List<Track> tracks = new ArrayList<>();
        String[] columns = {Media.TITLE, Media.ARTIST, Media.DATA};
        // try-with-resources closes the cursor, and a null cursor is allowed there; the loop then
        // adds nothing.
        try (Cursor cursor = requireContext().getContentResolver().query(Media.EXTERNAL_CONTENT_URI, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // The indexes 0, 1 and 2 follow the order of the columns array.
                tracks.add(new Track(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return tracks;
    }

    @Override
    String name(Track track) {
        return track.name;
    }

    @Override
    void bind(Track track, TextView name, TextView detail, CheckBox check, View row) {
        name.setText(track.name);
        detail.setText(track.detail);
        check.setChecked(track.selected);
        check.setOnCheckedChangeListener((box, value) -> {
            track.selected = value;
            ((SelectionCallbacks.TrackCallback) requireActivity()).onTrackChecked(track, value);
        });
        row.setOnClickListener(v -> ((ListCallbacks.ItemCallback) requireActivity()).onTrackItem(track));
    }
}
