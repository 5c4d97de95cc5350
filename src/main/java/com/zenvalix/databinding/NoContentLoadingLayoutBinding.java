package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A view Binding object can be used to access all of the views in the layout,
 * Generated from:
 *         <p><b>res/layout/no_content_loading_layout.xml</b></p>
 */
public final class NoContentLoadingLayoutBinding implements ViewBinding {
    /**
     * Root view. bind() casts it to LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Id: <b>@+id/btn_try_again</b>
     * View Type: <b>com.google.android.material.floatingactionbutton.FloatingActionButton</b>
     */
    public final FloatingActionButton btnTryAgain;

    /**
     * Id: <b>@+id/no_content_info_layout</b>
     * View Type: <b>android.widget.LinearLayout</b>
     */
    public final LinearLayout noContentInfoLayout;

    /**
     * Private. bind() is the only caller, and only once both children have been found.
     */
    private NoContentLoadingLayoutBinding(LinearLayout rootView,
            FloatingActionButton btnTryAgain,
            LinearLayout noContentInfoLayout) {
        this.rootView = rootView;
        this.btnTryAgain = btnTryAgain;
        this.noContentInfoLayout = noContentInfoLayout;
    }

    /**
     * Use getter method to get Root View
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a NoContentLoadingLayoutBinding from the given LayoutInflater
     */
    @NonNull
    public static NoContentLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached view with no parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a NoContentLoadingLayoutBinding from the given LayoutInflater
     * and attaches it to the parent if the attachToParent param is true
     */
    @NonNull
    public static NoContentLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when the caller wants attaching. The next lines add the view, and the
        // root itself is returned for binding.
        View root = inflater.inflate(R.layout.no_content_loading_layout, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view from <b>res/layout/no_content_loading_layout.xml</b>
     * to a new NoContentLoadingLayoutBinding
     */
    @NonNull
    public static NoContentLoadingLayoutBinding bind(@NonNull View rootView) {

        // Records the id under lookup for the error message.
        int id;
        // A null lookup breaks here. The constructor is reached only with both views present.
        missingId:
        {
            id = R.id.btn_try_again;
            // The button is a Material FloatingActionButton. Changing its tag in the layout means
            // changing this field type too.
            FloatingActionButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnTryAgain == null) {
                break missingId;
            }

            id = R.id.no_content_info_layout;
            LinearLayout noContentInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (noContentInfoLayout == null) {
                break missingId;
            }

            // A non-LinearLayout root throws ClassCastException at this cast.
            return new NoContentLoadingLayoutBinding((LinearLayout) rootView, btnTryAgain,
                    noContentInfoLayout);
        }
        // Converts the numeric id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
