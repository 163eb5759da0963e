/*
 * Lists the top level of the external storage directory as Entry rows, sorted by path. A checkbox
 * change sets the entry's selected flag and tells the host through EntryCallback. A tap goes to
 * onEntryItem. A long press opens the entry through UrlCallback, as a folder or as a file
 * depending on what the path is at that moment.
 */
package media.player.app.core.fragment;

import android.os.Environment;
import android.view.View;
import android.widget.*;

import media.player.app.core.adapter.*;
import media.player.app.core.model.Entry;
import media.player.app.core.util.Utils;

import java.io.File;
import java.util.*;

public class EntryFragment extends CheckListFragment<Entry> {

    @Override
    List<Entry> load() {
        List<Entry> entries = new ArrayList<>();
        File[] files = Environment.getExternalStorageDirectory().listFiles();
        // listFiles gives null when the directory cannot be listed, and the tab then stays empty.
        if (files != null) {
            // File order compares path strings. On Android's file systems "Music" comes before
            // "clip.mp4", because 'M' (77) sorts below 'c' (99).
            Arrays.sort(files);
            for (File file : files) entries.add(new Entry(file));
        }
        return entries;
    }

    @Override
    String name(Entry entry) {
        // Search matches on the file name only, not on the path.
        return entry.file.name;
    }

    @Override
    void bind(Entry entry, TextView name, TextView detail, CheckBox check, View row) {
        name.setText(entry.file.name);
        // The detail line shows the modification time as text from Date.toString.
        detail.setText(Utils.formatDetail(entry.file.lastModified));
        check.setChecked(entry.selected);
        check.setOnCheckedChangeListener((box, value) -> {
            entry.selected = value;
            ((SelectionCallbacks.EntryCallback) requireActivity()).onEntryChecked(entry, value);
        });
        row.setOnClickListener(v -> ((ListCallbacks.ItemCallback) requireActivity()).onEntryItem(entry));
        row.setOnLongClickListener(v -> {
            ListCallbacks.UrlCallback callback = (ListCallbacks.UrlCallback) requireActivity();
            // The folder check reads the disk at the time of the long press, not the state when
            // the entry was made.
            if (new File(entry.file.path).isDirectory()) callback.onFolderOpen(entry.file.path);
            else callback.onFileOpen(entry.file.path);
            return true;
        });
    }
}
