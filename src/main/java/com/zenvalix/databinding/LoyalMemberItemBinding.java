/*
 * Gathers the ten id-bearing views of loyal_member_item and its RelativeLayout root into one
 * object of final fields. The inflate overloads build the view tree and delegate to bind, which
 * resolves each id in turn and either constructs the object with every reference filled or throws
 * on the first one absent. The field subitem is also a RelativeLayout found below the root, so
 * getRoot and subitem are different views of the same type.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

/**
 * A view Binding object can be used to access all of the views in the layout,
 * Generated from:
 *         <p><b>res/layout/loyal_member_item.xml</b></p>
 */
public final class LoyalMemberItemBinding implements ViewBinding {
    /**
     * Set only from bind, which casts the passed view to RelativeLayout; a root of another type
     * fails with ClassCastException.
     */
    private final RelativeLayout rootView;

    /**
     * Id: <b>@+id/arrow</b>
     * View Type: <b>android.widget.ImageView</b>
     */
    public final ImageView arrow;

    /**
     * Id: <b>@+id/current_value</b>
     * View Type: <b>android.widget.TextView</b>
     */
    public final TextView currentValue;

    /**
     * Id: <b>@+id/info_rt</b>
     * View Type: <b>com.zenvalix.util.ui.textview.TextViewB2b</b>
     */
    public final TextViewB2b infoRt;

    /**
     * Id: <b>@+id/piggy</b>
     * View Type: <b>android.widget.ImageView</b>
     */
    public final ImageView piggy;

    /**
     * Id: <b>@+id/progress_bar</b>
     * View Type: <b>android.widget.ProgressBar</b>
     */
    public final ProgressBar progressBar;

    /**
     * Id: <b>@+id/segment_container</b>
     * View Type: <b>android.widget.LinearLayout</b>
     */
    public final LinearLayout segmentContainer;

    /**
     * Id: <b>@+id/segment_name</b>
     * View Type: <b>com.zenvalix.util.ui.textview.TextViewB2b</b>
     */
    public final TextViewB2b segmentName;

    /**
     * Id: <b>@+id/start_value</b>
     * View Type: <b>android.widget.TextView</b>
     */
    public final TextView startValue;

    /**
     * Id: <b>@+id/subitem</b>
     * View Type: <b>android.widget.RelativeLayout</b>
     */
    public final RelativeLayout subitem;

    /**
     * Id: <b>@+id/tv_menu_title</b>
     * View Type: <b>com.zenvalix.util.ui.textview.TextViewB2b</b>
     */
    public final TextViewB2b tvMenuTitle;

    /**
     * Private, so instances come only from bind. Arguments are positional and types repeat (two
     * ImageView, two TextView, three TextViewB2b), so a swapped pair in the call from bind would
     * compile yet bind the wrong views.
     */
    private LoyalMemberItemBinding(RelativeLayout rootView,
            ImageView arrow,
            TextView currentValue,
            TextViewB2b infoRt,
            ImageView piggy,
            ProgressBar progressBar,
            LinearLayout segmentContainer,
            TextViewB2b segmentName,
            TextView startValue,
            RelativeLayout subitem,
            TextViewB2b tvMenuTitle) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.currentValue = currentValue;
        this.infoRt = infoRt;
        this.piggy = piggy;
        this.progressBar = progressBar;
        this.segmentContainer = segmentContainer;
        this.segmentName = segmentName;
        this.startValue = startValue;
        this.subitem = subitem;
        this.tvMenuTitle = tvMenuTitle;
    }

    /**
     * Use getter method to get Root View
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a LoyalMemberItemBinding from the given LayoutInflater
     */
    @NonNull
    public static LoyalMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to build LayoutParams from, so the root's
        // layout_ attributes are dropped; pass the container through the three-argument form when
        // it is known.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a LoyalMemberItemBinding from the given LayoutInflater
     * and attaches it to the parent if the attachToParent param is true
     */
    @NonNull
    public static LoyalMemberItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always false here so the returned view is the layout's own root, not the parent; a
        // non-null parent still shapes the LayoutParams.
        View root = inflater.inflate(R.layout.loyal_member_item, parent, false);
        // Attaching by hand; with attachToParent true and a null parent, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view from <b>res/layout/loyal_member_item.xml</b>
     * to a new LoyalMemberItemBinding
     */
    @NonNull
    public static LoyalMemberItemBinding bind(@NonNull View rootView) {

        // Updated before every lookup so the exception path can name the view that was missing.
        int id;
        // Any break from this labeled block skips the return and lands on the throw below.
        missingId:
        {
            id = R.id.arrow;
            // The generic result is cast on assignment, so a view with this id but of another
            // class throws ClassCastException instead of reading as missing.
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.current_value;
            TextView currentValue = ViewBindings.findChildViewById(rootView, id);
            if (currentValue == null) {
                break missingId;
            }

            id = R.id.info_rt;
            TextViewB2b infoRt = ViewBindings.findChildViewById(rootView, id);
            if (infoRt == null) {
                break missingId;
            }

            id = R.id.piggy;
            ImageView piggy = ViewBindings.findChildViewById(rootView, id);
            if (piggy == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.segment_container;
            LinearLayout segmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (segmentContainer == null) {
                break missingId;
            }

            id = R.id.segment_name;
            TextViewB2b segmentName = ViewBindings.findChildViewById(rootView, id);
            if (segmentName == null) {
                break missingId;
            }

            id = R.id.start_value;
            TextView startValue = ViewBindings.findChildViewById(rootView, id);
            if (startValue == null) {
                break missingId;
            }

            // subitem is looked up among the root's descendants, so it is a separate
            // RelativeLayout from the one getRoot returns.
            id = R.id.subitem;
            RelativeLayout subitem = ViewBindings.findChildViewById(rootView, id);
            if (subitem == null) {
                break missingId;
            }

            // Last of the ten lookups, in alphabetical order of id; passing it means every view
            // resolved.
            id = R.id.tv_menu_title;
            TextViewB2b tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuTitle == null) {
                break missingId;
            }

            // Reached only with every reference non-null, and the root cast happens only here,
            // after all lookups succeed.
            return new LoyalMemberItemBinding((RelativeLayout) rootView, arrow, currentValue, infoRt,
                    piggy, progressBar, segmentContainer, segmentName, startValue, subitem,
                    tvMenuTitle);
        }
        // Worked case: if arrow, current_value and info_rt resolve but piggy does not, id still
        // holds R.id.piggy and this resolves that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported even if several are absent, and failure is an
        // exception, never a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
