// Stand-in for androidx.databinding's ViewDataBinding, whose runtime no registry here serves.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    private final View root;

    /**
     * Unlike the library class, this constructor takes only the root view.
     */
    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
