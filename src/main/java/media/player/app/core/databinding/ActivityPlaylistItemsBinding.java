/*
 * Binding class for the items screen. It finds the add button, toolbar, title and list by id in
 * the inflated root. DataBindingUtil.inflate in the stubs builds it through this (View)
 * constructor. Any id that is missing from the layout leaves its field null.
 */
package media.player.app.core.databinding;

import android.view.View;
import android.widget.*;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarito.player.liyhfkpk.R;

public class ActivityPlaylistItemsBinding extends ViewDataBinding {

    public final Button addButton;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final RecyclerView recyclerView;

    public ActivityPlaylistItemsBinding(View root) {
        super(root);
        addButton = root.findViewById(R.id.addButton);
        toolbar = root.findViewById(R.id.toolbar);
        toolbarTitle = root.findViewById(R.id.toolbarTitle);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
