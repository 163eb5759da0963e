/*
 * A snapshot of one file: its name, path and modification time, copied from the File at
 * construction. Later changes to the file on disk are not reflected. selected holds the picker's
 * checkbox state.
 */
package media.player.app.core.model;

import android.os.*;

import java.io.File;

public class Entry implements Parcelable {

    public static class FileInfo {
        public String name, path;
        public long lastModified;
    }

    public FileInfo file = new FileInfo();
    public boolean selected;

    public Entry(File f) {
        file.name = f.getName();
        file.path = f.getPath();
        file.lastModified = f.lastModified();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
