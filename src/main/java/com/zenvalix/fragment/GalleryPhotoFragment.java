/*
 * Shows one zoomable photo from a URL, loaded with Glide into a PhotoView, with a progress bar on
 * top until an image arrives. newInstance puts the URL straight into a field. onSaveInstanceState
 * writes it to the bundle and onCreateView reads it back, so on recreation the URL comes back only
 * through saved state. The request starts in onResume, after onCreateView has found both views,
 * and its listener hides the progress bar once a resource is ready.
 */
package com.zenvalix.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.zenvalix.R;
import com.zenvalix.fragment.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

public class GalleryPhotoFragment extends BaseFragment {

    private String PHOTO_URL_KEY = "photo_url";
    private String photoUrl;
    private PhotoView imgPhoto;
    private int retryRequestCounter = 3;
    /**
     * Shared by all instances: no animation, full ARGB_8888 decoding, everything kept in the disk
     * cache and the memory cache skipped. autoClone makes any later change produce a copy, so one
     * request cannot alter the shared static options.
     */
    private static RequestOptions requestOptions;

    static {
        requestOptions = new RequestOptions()
                .dontAnimate()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .autoClone();
    }

    private ProgressBar loadingView;

    public static GalleryPhotoFragment newInstance(String photoUrl) {
        GalleryPhotoFragment fragment = new GalleryPhotoFragment();
        fragment.photoUrl = photoUrl;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Restored before inflating so photoUrl is set again when the system rebuilds the
        // fragment, because the field filled by newInstance is not carried to a new instance.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        View view = inflater.inflate(R.layout.fragment_gallery_photo, container, false);
        imgPhoto = view.findViewById(R.id.gallery_photo);
        loadingView = view.findViewById(R.id.loading_view);
        loadingView.setVisibility(View.VISIBLE);
        return view;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PHOTO_URL_KEY, photoUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the photo is requested again each time the fragment returns; a
        // thumbnail at 10% of full size is loaded alongside and may appear first.
        Glide
                .with(this)
                .load(photoUrl)
                .thumbnail(0.1f)
                .apply(requestOptions)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(
                            GlideException e,
                            Object model,
                            Target<Drawable> target,
                            boolean isFirstResource) {
                        // Returning false lets Glide handle the failure its normal way; the
                        // progress bar stays visible.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(
                            Drawable resource,
                            Object model,
                            Target<Drawable> target,
                            DataSource dataSource,
                            boolean isFirstResource) {
                        // May fire first for the thumbnail, so the bar goes as soon as any image
                        // shows; returning false still lets Glide put the image into the
                        // PhotoView.
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                        return false;
                    }
                })
                .into(imgPhoto);
    }


    private void restoreInstanceState(final Bundle savedInstanceState) {
        photoUrl = savedInstanceState.getString(PHOTO_URL_KEY);
    }
}
