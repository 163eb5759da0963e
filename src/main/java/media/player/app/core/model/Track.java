/*
 * A MediaStore audio row, with the title as name, the artist as detail and the file path. selected
 * is the checkbox state that TrackFragment toggles.
 */
package media.player.app.core.model;

import android.os.*;

public class Track implements Parcelable {

    public String name;
    public String detail;
    public String path;
    public boolean selected;

    public Track(String name, String detail, String path) {
        this.name = name;
        this.detail = detail;
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
