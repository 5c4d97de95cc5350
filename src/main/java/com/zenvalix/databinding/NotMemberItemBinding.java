package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.button.ButtonB2b;
import com.zenvalix.util.ui.textview.TextViewB2b;

/**
 * A view Binding object can be used to access all of the views in the layout,
 * Generated from:
 *         <p><b>res/layout/not_member_item.xml</b></p>
 */
public final class NotMemberItemBinding implements ViewBinding {
    /**
     * Root view. bind() casts it to LinearLayout, so the layout's top element must stay that type.
     */
    private final LinearLayout rootView;

    /**
     * Id: <b>@+id/bronze</b>
     * View Type: <b>android.widget.ImageView</b>
     */
    public final ImageView bronze;

    /**
     * Id: <b>@+id/bronze_value</b>
     * View Type: <b>android.widget.TextView</b>
     */
    public final TextView bronzeValue;

    /**
     * Id: <b>@+id/gold</b>
     * View Type: <b>android.widget.ImageView</b>
     */
    public final ImageView gold;

    /**
     * Id: <b>@+id/gold_value</b>
     * View Type: <b>android.widget.TextView</b>
     */
    public final TextView goldValue;

    /**
     * Id: <b>@+id/join_loyal</b>
     * View Type: <b>com.zenvalix.util.ui.button.ButtonB2b</b>
     */
    public final ButtonB2b joinLoyal;

    /**
     * Id: <b>@+id/loyal_join_rt</b>
     * View Type: <b>com.zenvalix.util.ui.textview.TextViewB2b</b>
     */
    public final TextViewB2b loyalJoinRt;

    /**
     * Id: <b>@+id/silver</b>
     * View Type: <b>android.widget.ImageView</b>
     */
    public final ImageView silver;

    /**
     * Id: <b>@+id/silver_value</b>
     * View Type: <b>android.widget.TextView</b>
     */
    public final TextView silverValue;

    /**
     * Private. Only bind() creates instances, after all eight children are found.
     */
    private NotMemberItemBinding(LinearLayout rootView,
            ImageView bronze,
            TextView bronzeValue,
            ImageView gold,
            TextView goldValue,
            ButtonB2b joinLoyal,
            TextViewB2b loyalJoinRt,
            ImageView silver,
            TextView silverValue) {
        this.rootView = rootView;
        this.bronze = bronze;
        this.bronzeValue = bronzeValue;
        this.gold = gold;
        this.goldValue = goldValue;
        this.joinLoyal = joinLoyal;
        this.loyalJoinRt = loyalJoinRt;
        this.silver = silver;
        this.silverValue = silverValue;
    }

    /**
     * Use getter method to get Root View
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a NotMemberItemBinding from the given LayoutInflater
     */
    @NonNull
    public static NotMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The result is detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a NotMemberItemBinding from the given LayoutInflater
     * and attaches it to the parent if the attachToParent param is true
     */
    @NonNull
    public static NotMemberItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached. Attaching is done by hand so the layout root is what gets
        // bound.
        View root = inflater.inflate(R.layout.not_member_item, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view from <b>res/layout/not_member_item.xml</b>
     * to a new NotMemberItemBinding
     */
    @NonNull
    public static NotMemberItemBinding bind(@NonNull View rootView) {

        // Holds the current lookup id. After a break it names the missing child.
        int id;
        // Shared exit. The first null lookup ends the block, so later ids are not checked.
        missingId:
        {
            // Lookup order is alphabetical by id and matches the field order.
            id = R.id.bronze;
            ImageView bronze = ViewBindings.findChildViewById(rootView, id);
            if (bronze == null) {
                break missingId;
            }

            id = R.id.bronze_value;
            TextView bronzeValue = ViewBindings.findChildViewById(rootView, id);
            if (bronzeValue == null) {
                break missingId;
            }

            id = R.id.gold;
            ImageView gold = ViewBindings.findChildViewById(rootView, id);
            if (gold == null) {
                break missingId;
            }

            id = R.id.gold_value;
            TextView goldValue = ViewBindings.findChildViewById(rootView, id);
            if (goldValue == null) {
                break missingId;
            }

            id = R.id.join_loyal;
            ButtonB2b joinLoyal = ViewBindings.findChildViewById(rootView, id);
            if (joinLoyal == null) {
                break missingId;
            }

            id = R.id.loyal_join_rt;
            TextViewB2b loyalJoinRt = ViewBindings.findChildViewById(rootView, id);
            if (loyalJoinRt == null) {
                break missingId;
            }

            id = R.id.silver;
            ImageView silver = ViewBindings.findChildViewById(rootView, id);
            if (silver == null) {
                break missingId;
            }

            id = R.id.silver_value;
            TextView silverValue = ViewBindings.findChildViewById(rootView, id);
            if (silverValue == null) {
                break missingId;
            }

            // Three ImageView and three TextView arguments are positional. Swapping any two of the
            // same type would still compile.
            return new NotMemberItemBinding((LinearLayout) rootView, bronze, bronzeValue, gold,
                    goldValue, joinLoyal, loyalJoinRt, silver, silverValue);
        }
        // Gives the id's resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
