/*
 * One stored playlist entry. name, detail, path and isTrack map to the item table's columns.
 * playlistId is not written there, because update uses playlist.id instead.
 */
package media.player.app.core.model;

import java.io.Serializable;

public class PlaylistItem implements Serializable {

    public int playlistId;
    public String name;
    public String detail;
    public String path;
    public boolean isTrack;

    public PlaylistItem(int playlistId, String name, String detail, String path, boolean isTrack) {
        this.playlistId = playlistId;
        this.name = name;
        this.detail = detail;
        this.path = path;
        this.isTrack = isTrack;
    }
}
