// Stand-in for androidx.databinding's DataBindingUtil, whose runtime no registry here serves.
package androidx.databinding;

import android.view.*;

public class DataBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        try {
            // Unlike the library's DataBindingUtil, which finds the generated binding for the
            // layout id, this stub builds whatever class the root view's tag names.
            return (T) Class.forName((String) root.getTag()).getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
