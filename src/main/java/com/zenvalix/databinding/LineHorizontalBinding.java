package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvalix.R;

/**
 * A view Binding object can be used to access all of the views in the layout,
 * Generated from:
 *         <p><b>res/layout/line_horizontal.xml</b></p>
 */
public final class LineHorizontalBinding implements ViewBinding {
    /**
     * The layout is a single View with no container, so the root is also the bound separator.
     */
    private final View rootView;

    /**
     * Id: <b>@+id/separator_line</b>
     * View Type: <b>android.view.View</b>
     */
    public final View separatorLine;

    /**
     * rootView and separatorLine are the same object when built by bind().
     */
    private LineHorizontalBinding(View rootView, View separatorLine) {
        this.rootView = rootView;
        this.separatorLine = separatorLine;
    }

    /**
     * Use getter method to get Root View
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflate a LineHorizontalBinding from the given LayoutInflater
     */
    @NonNull
    public static LineHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view with no parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a LineHorizontalBinding from the given LayoutInflater
     * and attaches it to the parent if the attachToParent param is true
     */
    @NonNull
    public static LineHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Adds the view to the parent by hand so bind() always receives the layout root itself.
        View root = inflater.inflate(R.layout.line_horizontal, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view from <b>res/layout/line_horizontal.xml</b>
     * to a new LineHorizontalBinding
     */
    @NonNull
    public static LineHorizontalBinding bind(@NonNull View rootView) {
        // Explicit check because there is no child lookup here that would fail first. It gives a
        // clear exception when null is passed despite @NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // separator_line is the root element itself, so no lookup is needed and this can never be
        // missing.
        View separatorLine = rootView;

        return new LineHorizontalBinding(rootView, separatorLine);
    }
}
