/*
 * Displays a page whose own content is a single image, loaded into the image view after the base
 * page binding. The page model is passed through newInstance as the "content" argument.
 * onViewCreated reads it back once the layout from onCreateView exists, so the model is also
 * available after recreation.
 */
package com.ixlera.sdk.injector.ui.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixlera.sdk.InjectorFragment;
import com.ixlera.sdk.R;
import com.ixlera.sdk.core.utils.ViewUtils;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ImageAsBackgroundPage;

public class ImageAsBackgroundFragment extends InjectorFragment {

    private void bindImageAsBackground(View layout, ImageAsBackgroundPage content) {

        // The base page binding runs before the image loads; this page fills no text views of its
        // own.
        super.bindPage(layout, content);

        // Image
        ViewUtils.loadImage((ImageView) layout.findViewById(R.id.image), content.getImage());
    }

    public static ImageAsBackgroundFragment newInstance(ImageAsBackgroundPage content) {

        Bundle instance = new Bundle();
        // The argument key must match the one read in onViewCreated, or the page stays unbound.
        instance.putParcelable("content", content);
        ImageAsBackgroundFragment fragment = new ImageAsBackgroundFragment();
        fragment.setArguments(instance);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ixlera_fragment_image_as_background, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle instance = getArguments();

        if (instance != null) {
            // Missing arguments or a null model skip binding and leave the layout as inflated.
            ImageAsBackgroundPage content = instance.getParcelable("content");

            if (content != null) {
                bindImageAsBackground(view, content);
            }
        }
    }

}
