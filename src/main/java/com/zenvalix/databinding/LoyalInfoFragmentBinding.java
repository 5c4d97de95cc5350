/*
 * Holds typed references to the fifteen id-bearing views of loyal_info_fragment and to its
 * RelativeLayout root, so callers reach them without repeated lookups. Both inflate overloads end
 * in bind, which is the only place the references are resolved. bind looks each id up in a fixed
 * order and either returns a fully populated instance or throws, naming the first id it could not
 * find. All fields are final and set once by the private constructor, which only bind calls after
 * its null checks, so an instance never holds a null view reference.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;

/**
 * A view Binding object can be used to access all of the views in the layout,
 * Generated from:
 *         <p><b>res/layout/loyal_info_fragment.xml</b></p>
 */
public final class LoyalInfoFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept apart from the id-bound children. bind casts the view it
     * receives to RelativeLayout, so a root of any other type fails with ClassCastException before
     * an instance exists.
     */
    private final RelativeLayout rootView;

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
     * Id: <b>@+id/code_container</b>
     * View Type: <b>android.widget.LinearLayout</b>
     */
    public final LinearLayout codeContainer;

    /**
     * Id: <b>@+id/code_description</b>
     * View Type: <b>com.zenvalix.util.ui.textview.TextViewB2b</b>
     */
    public final TextViewB2b codeDescription;

    /**
     * Id: <b>@+id/code_title</b>
     * View Type: <b>com.zenvalix.util.ui.textview.TextViewB2b</b>
     */
    public final TextViewB2b codeTitle;

    /**
     * Id: <b>@+id/content</b>
     * View Type: <b>android.widget.LinearLayout</b>
     */
    public final LinearLayout content;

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
     * Id: <b>@+id/loader</b>
     * View Type: <b>android.widget.ProgressBar</b>
     */
    public final ProgressBar loader;

    /**
     * Id: <b>@+id/loyal_join_rt</b>
     * View Type: <b>com.zenvalix.util.ui.textview.TextViewB2b</b>
     */
    public final TextViewB2b loyalJoinRt;

    /**
     * Id: <b>@+id/loyal_section_title</b>
     * View Type: <b>com.zenvalix.util.ui.textview.TextViewB2b</b>
     */
    public final TextViewB2b loyalSectionTitle;

    /**
     * Id: <b>@+id/loyal_text</b>
     * View Type: <b>com.zenvalix.util.ui.textview.TextViewB2b</b>
     */
    public final TextViewB2b loyalText;

    /**
     * Id: <b>@+id/segments_rv</b>
     * View Type: <b>androidx.recyclerview.widget.RecyclerView</b>
     */
    public final RecyclerView segmentsRv;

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
     * Private, so instances come only from bind. The arguments are positional and several share a
     * type (three ImageView, three TextView, five TextViewB2b, two LinearLayout), so a swapped
     * pair in the call from bind would still compile but bind views to the wrong fields.
     */
    private LoyalInfoFragmentBinding(RelativeLayout rootView,
            ImageView bronze,
            TextView bronzeValue,
            LinearLayout codeContainer,
            TextViewB2b codeDescription,
            TextViewB2b codeTitle,
            LinearLayout content,
            ImageView gold,
            TextView goldValue,
            ProgressBar loader,
            TextViewB2b loyalJoinRt,
            TextViewB2b loyalSectionTitle,
            TextViewB2b loyalText,
            RecyclerView segmentsRv,
            ImageView silver,
            TextView silverValue) {
        this.rootView = rootView;
        this.bronze = bronze;
        this.bronzeValue = bronzeValue;
        this.codeContainer = codeContainer;
        this.codeDescription = codeDescription;
        this.codeTitle = codeTitle;
        this.content = content;
        this.gold = gold;
        this.goldValue = goldValue;
        this.loader = loader;
        this.loyalJoinRt = loyalJoinRt;
        this.loyalSectionTitle = loyalSectionTitle;
        this.loyalText = loyalText;
        this.segmentsRv = segmentsRv;
        this.silver = silver;
        this.silverValue = silverValue;
    }

    /**
     * Use getter method to get Root View
     */
    @Override
    public RelativeLayout getRoot() {
        // Returns the exact view passed to bind; every child field lives beneath it.
        return rootView;
    }

    /**
     * Inflate a LoyalInfoFragmentBinding from the given LayoutInflater
     */
    @NonNull
    public static LoyalInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so LayoutInflater has no container to build
        // LayoutParams from and the root's layout_ attributes in the XML are dropped; use the
        // three-argument form when the container is known.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a LoyalInfoFragmentBinding from the given LayoutInflater
     * and attaches it to the parent if the attachToParent param is true
     */
    @NonNull
    public static LoyalInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false for attachment so that inflate returns the layout's own root rather
        // than the parent, while a non-null parent is still used to build LayoutParams suited to
        // that container.
        View root = inflater.inflate(R.layout.loyal_info_fragment, parent, false);
        // Attachment is done by hand after inflation; with attachToParent true, a null parent
        // throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // All child lookups and the root cast happen in bind, so an inflated layout that lacks a
        // view fails here rather than later.
        return bind(root);
    }

    /**
     * Bind an already inflated view from <b>res/layout/loyal_info_fragment.xml</b>
     * to a new LoyalInfoFragmentBinding
     */
    @NonNull
    public static LoyalInfoFragmentBinding bind(@NonNull View rootView) {

        // Set just before each lookup, so when the block is left early it still holds the id of
        // the view that was missing.
        int id;
        // Labeled block gives every missing view one shared exit: any break skips the return and
        // falls through to the exception below. The label and the String declared after the block
        // share a name, which Java allows since labels and variables are separate namespaces.
        missingId:
        {
            id = R.id.bronze;
            // findChildViewById searches below rootView and the result is cast to the declared
            // type on assignment, so a view with this id but another class fails with
            // ClassCastException rather than coming back null.
            ImageView bronze = ViewBindings.findChildViewById(rootView, id);
            if (bronze == null) {
                break missingId;
            }

            id = R.id.bronze_value;
            TextView bronzeValue = ViewBindings.findChildViewById(rootView, id);
            if (bronzeValue == null) {
                break missingId;
            }

            id = R.id.code_container;
            LinearLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
            if (codeContainer == null) {
                break missingId;
            }

            id = R.id.code_description;
            TextViewB2b codeDescription = ViewBindings.findChildViewById(rootView, id);
            if (codeDescription == null) {
                break missingId;
            }

            id = R.id.code_title;
            TextViewB2b codeTitle = ViewBindings.findChildViewById(rootView, id);
            if (codeTitle == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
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

            // The loader is as mandatory as every other view here; a layout without it cannot be
            // bound at all.
            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.loyal_join_rt;
            TextViewB2b loyalJoinRt = ViewBindings.findChildViewById(rootView, id);
            if (loyalJoinRt == null) {
                break missingId;
            }

            id = R.id.loyal_section_title;
            TextViewB2b loyalSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (loyalSectionTitle == null) {
                break missingId;
            }

            id = R.id.loyal_text;
            TextViewB2b loyalText = ViewBindings.findChildViewById(rootView, id);
            if (loyalText == null) {
                break missingId;
            }

            // Looked up like any plain view; no adapter or layout manager is set here, so the
            // RecyclerView comes back as the XML left it.
            id = R.id.segments_rv;
            RecyclerView segmentsRv = ViewBindings.findChildViewById(rootView, id);
            if (segmentsRv == null) {
                break missingId;
            }

            id = R.id.silver;
            ImageView silver = ViewBindings.findChildViewById(rootView, id);
            if (silver == null) {
                break missingId;
            }

            // Last of the fifteen lookups, which run in alphabetical order of id; passing this
            // check means every id resolved.
            id = R.id.silver_value;
            TextView silverValue = ViewBindings.findChildViewById(rootView, id);
            if (silverValue == null) {
                break missingId;
            }

            // Reached only with every reference non-null. The root cast happens here, after the
            // lookups, so a missing child is reported before a wrong root type would be.
            return new LoyalInfoFragmentBinding((RelativeLayout) rootView, bronze, bronzeValue,
                    codeContainer, codeDescription, codeTitle, content, gold, goldValue, loader,
                    loyalJoinRt, loyalSectionTitle, loyalText, segmentsRv, silver, silverValue);
        }
        // Worked case: if bronze and bronze_value are found but code_container is not, id still
        // holds R.id.code_container and this resolves that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as this exception instead of a null field, so callers need no
        // null checks on the bound views; only the first missing id is reported even if several
        // are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
