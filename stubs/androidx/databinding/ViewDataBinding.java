// Stand-in for androidx.databinding's ViewDataBinding, whose runtime no registry here serves.
package androidx.databinding;

import android.view.*;

public abstract class ViewDataBinding {

    public final View c;

    protected ViewDataBinding(View root) {
        c = root;
    }

    public static ViewDataBinding f(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, f.l.b component) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        try {
            return (ViewDataBinding) Class.forName((String) root.getTag()).getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
