/*
 * Keeps playlists in the SQLite file playlists.db. update() rewrites one playlist row and then
 * replaces every item row that belongs to it. Items are linked to their playlist only through the
 * playlistId column, which has no key. Every column except id has no declared type.
 */
package com.quarito.player.liyhfkpk.PlaylistDatabase;

import android.app.Application;
import android.database.sqlite.*;

import androidx.lifecycle.AndroidViewModel;

import media.player.app.core.model.PlaylistItem;

public class PlaylistViewModel extends AndroidViewModel {

    private final SQLiteOpenHelper helper;

    public PlaylistViewModel(Application application) {
        super(application);
        // SQLiteOpenHelper opens the file only on the first getWritableDatabase call, and runs
        // onCreate only when the file does not exist yet.
        helper = new SQLiteOpenHelper(application, "playlists.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE playlist (id INTEGER PRIMARY KEY, name, readOnly)");
                db.execSQL("CREATE TABLE item (playlistId, name, detail, path, isTrack)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void update(Playlist playlist) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // INSERT OR REPLACE overwrites any row with the same id. Android binds the Boolean
        // readOnly as 1 or 0.
        db.execSQL("INSERT OR REPLACE INTO playlist VALUES (?, ?, ?)", new Object[]{playlist.id, playlist.name, playlist.readOnly});
        // Deleting the old rows first lets the loop below mirror the list exactly, including
        // removals and the new order.
        db.execSQL("DELETE FROM item WHERE playlistId = ?", new Object[]{playlist.id});
        // playlist.items must not be null. Rows go in list order: Alpha, Beta, then an added Song
        // gives the names "Alpha Beta Song".
        for (PlaylistItem item : playlist.items) {
            db.execSQL("INSERT INTO item VALUES (?, ?, ?, ?, ?)", new Object[]{playlist.id, item.name, item.detail, item.path, item.isTrack});
        }
    }
}
