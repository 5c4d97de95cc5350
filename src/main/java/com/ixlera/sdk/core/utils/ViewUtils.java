/*
 * Provides view helpers: dp and pixel conversion from the display density, prefixing an alpha byte
 * to a hex color, and loading images with Picasso or Fresco. Every loader does nothing when its
 * view or source is null.
 */
package com.ixlera.sdk.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.squareup.picasso.Picasso;
import com.ixlera.sdk.R;
import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.injector.net.model.inject.model.Image;

import java.io.IOException;

public class ViewUtils {

    public static float dp2px(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The density scale is densityDpi / 160, so at 480 dpi 10 dp gives 30 px; px2dp divides by
        // the same scale.
        return dp * (metrics.densityDpi / 160f);
    }

    public static float px2dp(float px, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return px / (metrics.densityDpi / 160f);
    }

    public static String addAlpha(String color, float opacity) {
        // An opacity of 0.5 gives round(127.5) = 128, which is hex "80", so "#FF0000" becomes
        // "#80FF0000". An opacity of 0.02 gives 5, which is padded to "05".
        String alpha = Long.toHexString(Math.round(opacity * 255));
        if (alpha.length() == 1) alpha = "0" + alpha;
        // Replaces every '#' in the string, and leaves a color without one unchanged.
        return color.replace("#", "#" + alpha);
    }

    public static Bitmap getBitmap(Context context, String url) throws IOException {
        if (context != null && url != null) {
            // Picasso's get() loads synchronously and blocks the calling thread until the bitmap
            // arrives or an IOException is thrown.
            return Picasso.get().load(url).get();
        }
        return null;
    }

    public static void loadImage(ImageView imageView, String url) {
        if (imageView != null && url != null) {
            Picasso.get().load(url).into(imageView);
        }
    }

    /**
     * Loads the image into the view, showing a placeholder while loading.
     */
    public static void loadImage(ImageView imageView, Image image) {
        if (imageView != null && image != null) {
            Picasso.get().load(image.getUrl())
                    .placeholder(R.drawable.ixlera_placeholder)
                    .into(imageView);
        }
    }

    public static void loadImage(String imageURL, SimpleDraweeView imageView, final ProgressBar progressBar) {
        if (imageURL != null && imageView != null) {

            final ControllerListener listener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                    // The progress bar is hidden only once the final image is set. On failure it
                    // keeps its state and the error is only logged.
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    SdkLogger.error(throwable.getMessage());
                }

            };

            // The listener is attached before build so the resulting controller reports load
            // results to it.
            DraweeController draweeController =
                    Fresco
                            .newDraweeControllerBuilder()
                            .setControllerListener(listener)
                            .setUri(imageURL)
                            .build();

            imageView.setController(draweeController);
        }
    }

}
