// Stand-in for androidx.databinding:databinding-runtime (not served by the registry): the base type of a data binding.
package androidx.databinding;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
}
