/*
 * Interfaces through which the hosts of TrackFragment and EntryFragment hear each checkbox change,
 * along with the new checked value.
 */
package media.player.app.core.adapter;

import media.player.app.core.model.*;

public class SelectionCallbacks {

    public interface Listener {
    }

    public interface TrackCallback {
        void onTrackChecked(Track track, boolean value);
    }

    public interface EntryCallback {
        void onEntryChecked(Entry entry, boolean value);
    }
}
