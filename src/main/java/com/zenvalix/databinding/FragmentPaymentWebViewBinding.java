/*
 * Binds the two views of the payment web view layout, a WebView and a ProgressBar, into one object
 * whose getRoot returns the RelativeLayout at the top. The inflate overloads inflate the layout
 * and pass its root to bind, which looks up both views in order and throws with the name of the
 * first missing id.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;

public final class FragmentPaymentWebViewBinding implements ViewBinding {
    /**
     * Top of the hierarchy. bind assumes this view is a RelativeLayout and casts to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final WebView webViewPayu;

    @NonNull
    public final ProgressBar webViewProgress;

    private FragmentPaymentWebViewBinding(@NonNull RelativeLayout rootView,
            @NonNull WebView webViewPayu, @NonNull ProgressBar webViewProgress) {
        this.rootView = rootView;
        this.webViewPayu = webViewPayu;
        this.webViewProgress = webViewProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied afterwards with addView, so root is always the layout's own
        // top view and never the parent that an attaching inflate would return. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_payment_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentWebViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Reaching the return proves both lookups succeeded. If web_view_payu is absent, id still
        // holds R.id.web_view_payu and the progress bar is never searched for.
        missingId: {
            id = R.id.web_view_payu;
            WebView webViewPayu = ViewBindings.findChildViewById(rootView, id);
            if (webViewPayu == null) {
                break missingId;
            }

            id = R.id.web_view_progress;
            ProgressBar webViewProgress = ViewBindings.findChildViewById(rootView, id);
            if (webViewProgress == null) {
                break missingId;
            }

            return new FragmentPaymentWebViewBinding((RelativeLayout) rootView, webViewPayu,
                    webViewProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
