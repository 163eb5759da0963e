/*
 * Playlist is a parcelable record of an id, a display name, a read-only flag and a mutable list of
 * PlaylistItem, sent between screens in the "Playlist_items" Intent extra. writeToParcel and
 * CREATOR must keep the same field order: long, string, int flag, then list.
 */
package com.quarito.player.liyhfkpk.PlaylistDatabase;

import android.os.*;

import media.player.app.core.model.PlaylistItem;

import java.util.ArrayList;

public class Playlist implements Parcelable {

    public long id;
    public String name;
    public boolean readOnly;
    public ArrayList<PlaylistItem> items;

    public Playlist(long id, String name, boolean readOnly, ArrayList<PlaylistItem> items) {
        this.id = id;
        this.name = name;
        this.readOnly = readOnly;
        this.items = items;
    }

    public ArrayList<PlaylistItem> getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        // Parcel has no boolean writer used here, so the flag goes as 1 or 0 and is read back with
        // != 0.
        dest.writeInt(readOnly ? 1 : 0);
        // writeList writes each element by value; PlaylistItem is Serializable, which is what lets
        // the items survive the trip.
        dest.writeList(items);
    }

    public static final Creator<Playlist> CREATOR = new Creator<Playlist>() {
        @Override
        public Playlist createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads happen in exactly the order
            // writeToParcel wrote them; reordering either side scrambles the fields.
            return new Playlist(in.readLong(), in.readString(), in.readInt() != 0, in.readArrayList(PlaylistItem.class.getClassLoader()));
        }

        @Override
        public Playlist[] newArray(int size) {
            return new Playlist[size];
        }
    };
}
