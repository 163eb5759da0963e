/*
 * Base class for the picker's tabs. It shows a RecyclerView of rows, each with two text lines and
 * a checkbox at the end. Subclasses supply the rows through load, the search text through name,
 * and the widget setup through bind. onCreateView must run before filter, because filter copies
 * the list it stored. The differ's diff step runs on the calling thread, because its background
 * executor is Runnable::run.
 */
package media.player.app.core.fragment;

import android.os.Bundle;
import android.view.*;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.*;

import java.util.*;

public abstract class CheckListFragment<T> extends Fragment {

    public final ListAdapter<T, RecyclerView.ViewHolder> adapter = new ListAdapter<T, RecyclerView.ViewHolder>(
            new AsyncDifferConfig.Builder<>(new DiffUtil.ItemCallback<T>() {
                @Override
                public boolean areItemsTheSame(T oldItem, T newItem) {
                    // Items match only when they are the same object. A checkbox toggle changes
                    // that object in place, so the differ never treats it as a content change.
                    return oldItem == newItem;
                }

                @Override
                public boolean areContentsTheSame(T oldItem, T newItem) {
                    return oldItem == newItem;
                }
            }).setBackgroundThreadExecutor(Runnable::run).build()) {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            // Width 0, WRAP_CONTENT height and weight 1 let the text take all width the checkbox
            // does not need.
            row.addView(LayoutInflater.from(row.getContext()).inflate(android.R.layout.simple_list_item_2, row, false), new LinearLayout.LayoutParams(0, -2, 1));
            CheckBox check = new CheckBox(row.getContext());
            // This id is how onBindViewHolder finds the checkbox again in a recycled row.
            check.setId(android.R.id.checkbox);
            row.addView(check);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CheckBox check = holder.itemView.findViewById(android.R.id.checkbox);
            // Clearing the old listener first stops bind's setChecked from firing the previous
            // item's handler on a recycled row.
            check.setOnCheckedChangeListener(null);
            bind(getItem(position), holder.itemView.findViewById(android.R.id.text1), holder.itemView.findViewById(android.R.id.text2), check, holder.itemView);
        }
    };

    private List<T> all;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        // all keeps the unfiltered rows, and filter always starts from it. load runs again each
        // time the view is created.
        all = load();
        adapter.submitList(all);
        return list;
    }

    public void filter(String query) {
        // The match is a case-insensitive substring: "CLIP" keeps "clip.mp4", and an empty query
        // restores every row.
        List<T> shown = new ArrayList<>(all);
        shown.removeIf(item -> !name(item).toLowerCase().contains(query.toLowerCase()));
        adapter.submitList(shown);
    }

    /**
     * These three methods are package-private, so subclasses must be in this package.
     */
    abstract List<T> load();

    abstract String name(T item);

    abstract void bind(T item, TextView name, TextView detail, CheckBox check, View row);
}
