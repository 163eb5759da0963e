package media.player.app.core.model;

import android.os.*;

import java.io.File;

public class Entry implements Parcelable {

    public static class FileInfo {
        public String a, c;
        public long d;
    }

    public FileInfo file = new FileInfo();
    public boolean selected;

    public Entry(File f) {
        file.a = f.getName();
        file.c = f.getPath();
        file.d = f.lastModified();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
