/*
 * Callback interfaces that the host activity of the list fragments implements. The fragments cast
 * requireActivity() to these, so a host that lacks one throws when it is used.
 */
package media.player.app.core.adapter;

import media.player.app.core.model.*;

public class ListCallbacks {

    public interface ItemCallback {
        void onTrackItem(Track track);

        void onEntryItem(Entry entry);
    }

    public interface UrlCallback {
        void onFileOpen(String filePath);

        void onFolderOpen(String folderPath);
    }

    public interface ToggleCallback {
    }
}
