package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvalix.R;

/**
 * A view Binding object can be used to access all of the views in the layout,
 * Generated from:
 *         <p><b>res/layout/obligatory_field.xml</b></p>
 */
public final class ObligatoryFieldBinding implements ViewBinding {
    /**
     * The whole layout is one TextView with no id'd children, so it is the only view exposed.
     */
    private final TextView rootView;

    /**
     * Stores the root only. There are no child fields to fill.
     */
    private ObligatoryFieldBinding(TextView rootView) {
        this.rootView = rootView;
    }

    /**
     * Use getter method to get Root View
     */
    @Override
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflate a ObligatoryFieldBinding from the given LayoutInflater
     */
    @NonNull
    public static ObligatoryFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // The TextView it returns has no parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a ObligatoryFieldBinding from the given LayoutInflater
     * and attaches it to the parent if the attachToParent param is true
     */
    @NonNull
    public static ObligatoryFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached. The next step attaches the view if requested.
        View root = inflater.inflate(R.layout.obligatory_field, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view from <b>res/layout/obligatory_field.xml</b>
     * to a new ObligatoryFieldBinding
     */
    @NonNull
    public static ObligatoryFieldBinding bind(@NonNull View rootView) {
        // Explicit null check. No child lookup runs here to catch a null root first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the layout root to be a TextView (or subclass). Otherwise this throws
        // ClassCastException.
        return new ObligatoryFieldBinding((TextView) rootView);
    }
}
