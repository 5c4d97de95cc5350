/*
 * Shows a page with an image plus header and description text. newInstance stores the page model
 * in the "content" argument, and onCreateView inflates this fragment's layout. onViewCreated reads
 * the model back and binds it. The binding code fills image, header and description in that order,
 * so how they are arranged on screen comes only from the inflated layout.
 */
package com.ixlera.sdk.injector.ui.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlera.sdk.InjectorFragment;
import com.ixlera.sdk.R;
import com.ixlera.sdk.core.utils.ViewUtils;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ImageTextAtopPage;

public class ImageTextAtopFragment extends InjectorFragment {

    private void bindImageTextAtop(View layout, ImageTextAtopPage content) {

        // Base page binding first, then the image is loaded and the header and description views
        // are filled.
        super.bindPage(layout, content);

        // Image
        ViewUtils.loadImage((ImageView) layout.findViewById(R.id.image), content.getImage());

        // Content
        applyText((TextView) layout.findViewById(R.id.header), content.getHeader());
        applyText((TextView) layout.findViewById(R.id.description), content.getDescription());
    }

    public static ImageTextAtopFragment newInstance(ImageTextAtopPage content) {

        Bundle instance = new Bundle();
        // The model is stored as a Parcelable under "content", the key onViewCreated reads it
        // from.
        instance.putParcelable("content", content);
        ImageTextAtopFragment fragment = new ImageTextAtopFragment();
        fragment.setArguments(instance);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ixlera_fragment_image_text_atop, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle instance = getArguments();

        if (instance != null) {
            // Nothing is bound when the arguments or the model are absent; the inflated layout is
            // shown unfilled.
            ImageTextAtopPage content = instance.getParcelable("content");

            if (content != null) {
                bindImageTextAtop(view, content);
            }
        }
    }

}
