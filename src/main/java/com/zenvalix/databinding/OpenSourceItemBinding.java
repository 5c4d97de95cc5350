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
import com.zenvalix.util.ui.textview.TextViewB2b;

/**
 * A view Binding object can be used to access all of the views in the layout,
 * Generated from:
 *         <p><b>res/layout/open_source_item.xml</b></p>
 */
public final class OpenSourceItemBinding implements ViewBinding {
    /**
     * Root view. bind() casts it to LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Id: <b>@+id/tv_open_source_item_description</b>
     * View Type: <b>com.zenvalix.util.ui.textview.TextViewB2b</b>
     */
    public final TextViewB2b tvOpenSourceItemDescription;

    /**
     * Private. bind() supplies the single non-null child.
     */
    private OpenSourceItemBinding(LinearLayout rootView,
            TextViewB2b tvOpenSourceItemDescription) {
        this.rootView = rootView;
        this.tvOpenSourceItemDescription = tvOpenSourceItemDescription;
    }

    /**
     * Use getter method to get Root View
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a OpenSourceItemBinding from the given LayoutInflater
     */
    @NonNull
    public static OpenSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a OpenSourceItemBinding from the given LayoutInflater
     * and attaches it to the parent if the attachToParent param is true
     */
    @NonNull
    public static OpenSourceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so that bind() receives the item root, not the parent.
        View root = inflater.inflate(R.layout.open_source_item, parent, false);
        if (attachToParent) {
            // NullPointerException if attachToParent is true with a null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view from <b>res/layout/open_source_item.xml</b>
     * to a new OpenSourceItemBinding
     */
    @NonNull
    public static OpenSourceItemBinding bind(@NonNull View rootView) {

        // Holds the looked-up id for the error path.
        int id;
        // Only one required child. A null result breaks out to the exception.
        missingId:
        {
            id = R.id.tv_open_source_item_description;
            TextViewB2b tvOpenSourceItemDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenSourceItemDescription == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException at this cast.
            return new OpenSourceItemBinding((LinearLayout) rootView, tvOpenSourceItemDescription);
        }
        // Names the missing id in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
