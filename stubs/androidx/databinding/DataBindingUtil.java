// Stand-in for androidx.databinding:databinding-runtime (not served by the registry): finds the binding of a bound layout.
package androidx.databinding;

import android.view.View;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    /** The binding a data binding layout keeps as its root's tag; null for a plain layout. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        // Gives null here, where the library throws for a view that is not a binding layout.
        return tag instanceof ViewDataBinding ? (T) tag : null;
    }
}
