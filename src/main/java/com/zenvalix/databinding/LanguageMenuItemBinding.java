package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 *         <p><b>res/layout/language_menu_item.xml</b></p>
 */
public final class LanguageMenuItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind() casts it to LinearLayout, so the layout's top element
     * must stay a LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Id: <b>@+id/language_image</b>
     * View Type: <b>android.widget.ImageView</b>
     */
    public final ImageView languageImage;

    /**
     * Id: <b>@+id/language_name</b>
     * View Type: <b>com.zenvalix.util.ui.textview.TextViewB2b</b>
     */
    public final TextViewB2b languageName;

    /**
     * Private, so instances only come from bind() after every required child has been found.
     */
    private LanguageMenuItemBinding(LinearLayout rootView,
            ImageView languageImage,
            TextViewB2b languageName) {
        this.rootView = rootView;
        this.languageImage = languageImage;
        this.languageName = languageName;
    }

    /**
     * Use getter method to get Root View
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a LanguageMenuItemBinding from the given LayoutInflater
     */
    @NonNull
    public static LanguageMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a LanguageMenuItemBinding from the given LayoutInflater
     * and attaches it to the parent if the attachToParent param is true
     */
    @NonNull
    public static LanguageMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false even when the caller asked to attach. Parent still
        // supplies layout params, and the view is added by hand on the next line.
        View root = inflater.inflate(R.layout.language_menu_item, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view from <b>res/layout/language_menu_item.xml</b>
     * to a new LanguageMenuItemBinding
     */
    @NonNull
    public static LanguageMenuItemBinding bind(@NonNull View rootView) {

        // Holds the id of the most recent lookup, so after a break it names the first child that
        // was not found.
        int id;
        // Each failed lookup breaks out of this block to the shared error path below. Only a full
        // set of views reaches the constructor.
        missingId:
        {
            id = R.id.language_image;
            ImageView languageImage = ViewBindings.findChildViewById(rootView, id);
            if (languageImage == null) {
                break missingId;
            }

            id = R.id.language_name;
            TextViewB2b languageName = ViewBindings.findChildViewById(rootView, id);
            if (languageName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException, not the
            // missing-view error.
            return new LanguageMenuItemBinding((LinearLayout) rootView, languageImage, languageName);
        }
        // Turns the numeric id into its resource name so the exception text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
