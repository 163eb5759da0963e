/*
 * Shows playlist items in two-line rows, with the name above the detail, and passes taps and long
 * presses to the activity's onItemClick and onItemLongClick. The list comes in through setItems,
 * which keeps the caller's list by reference rather than copying it. The row count is also gated
 * by the public hasItems flag. The count stays zero until a caller sets that flag to true, even if
 * items were already supplied.
 */
package media.player.app.core.adapter;

import android.view.*;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarito.player.liyhfkpk.activity.playlist.PlaylistItemsActivity;

import media.player.app.core.model.PlaylistItem;

import java.util.List;

public class PlaylistItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(PlaylistItem item);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(PlaylistItem item);
    }

    /**
     * Set this to true only after setItems has given a list. If it is true while items is null,
     * getItemCount throws.
     */
    public boolean hasItems;
    private List<PlaylistItem> items;
    private final PlaylistItemsActivity activity;

    public PlaylistItemsAdapter(PlaylistItemsActivity activity) {
        this.activity = activity;
    }

    /**
     * Later changes to the same list show up only after another notify call.
     */
    public void setItems(List<PlaylistItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaylistItem item = items.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.name);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(item.detail);
        // Each listener captures the item bound at that moment. Rebinding a recycled row replaces
        // both listeners.
        holder.itemView.setOnClickListener(v -> activity.onItemClick(item));
        holder.itemView.setOnLongClickListener(v -> {
            activity.onItemLongClick(item);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // With hasItems false the list shows no rows. An activity started without a playlist extra
        // shows 0.
        return hasItems ? items.size() : 0;
    }
}
