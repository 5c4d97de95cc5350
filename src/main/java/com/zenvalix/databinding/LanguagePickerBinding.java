package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;

/**
 * A view Binding object can be used to access all of the views in the layout,
 * Generated from:
 *         <p><b>res/layout/language_picker.xml</b></p>
 */
public final class LanguagePickerBinding implements ViewBinding {
    /**
     * Root view. bind() casts it to RelativeLayout, so the layout's top element must stay that
     * type.
     */
    private final RelativeLayout rootView;

    /**
     * Id: <b>@+id/arrow</b>
     * View Type: <b>android.widget.ImageView</b>
     */
    public final ImageView arrow;

    /**
     * Id: <b>@+id/rv_language</b>
     * View Type: <b>androidx.recyclerview.widget.RecyclerView</b>
     */
    public final RecyclerView rvLanguage;

    /**
     * Only bind() calls this, after both children have been found.
     */
    private LanguagePickerBinding(RelativeLayout rootView,
            ImageView arrow,
            RecyclerView rvLanguage) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.rvLanguage = rvLanguage;
    }

    /**
     * Use getter method to get Root View
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a LanguagePickerBinding from the given LayoutInflater
     */
    @NonNull
    public static LanguagePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the view with no parent. The returned root stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a LanguagePickerBinding from the given LayoutInflater
     * and attaches it to the parent if the attachToParent param is true
     */
    @NonNull
    public static LanguagePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is always passed as false here. Attaching happens below, so this method
        // returns the layout root instead of the parent.
        View root = inflater.inflate(R.layout.language_picker, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view from <b>res/layout/language_picker.xml</b>
     * to a new LanguagePickerBinding
     */
    @NonNull
    public static LanguagePickerBinding bind(@NonNull View rootView) {

        // Set before each lookup, so on failure it holds the id that came back null.
        int id;
        // The labelled block lets any missing child jump straight to the shared error path.
        missingId:
        {
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.rv_language;
            // Lookups run in field order. If several ids are missing, only the first one is
            // reported.
            RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rvLanguage == null) {
                break missingId;
            }

            // A root of another type causes ClassCastException.
            return new LanguagePickerBinding((RelativeLayout) rootView, arrow, rvLanguage);
        }
        // getResourceName throws Resources.NotFoundException if the id has no name in these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
