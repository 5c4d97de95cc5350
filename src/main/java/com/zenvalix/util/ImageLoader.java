/*
 * Loads images into ImageView targets through Picasso or Glide behind static methods, each
 * choosing its own options: caching policy, fixed or measured size, pixel format, circle crop or
 * priority. Glide calls share the static RequestOptions objects built when the class loads, while
 * Picasso calls go through the Picasso.get() singleton whatever Context or fragment is passed.
 * Most methods catch IllegalArgumentException from the libraries' argument checks and log it with
 * the view's tag through Timber.wtf instead of rethrowing. A few have no try block and let it
 * reach the caller.
 */
package com.zenvalix.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.zenvalix.fragment.base.BaseFragment;
import com.zenvalix.util.helpers.DisplayMetricsHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import timber.log.Timber;

public class ImageLoader {

    /**
     * Shared by every recommendation load: no animation, JPEG encoding for the disk cache, RGB_565
     * decoding at two bytes per pixel with no alpha, automatic disk caching and low priority.
     */
    static RequestOptions roRecomendations = new RequestOptions()
            .dontAnimate()
            .encodeFormat(Bitmap.CompressFormat.JPEG)
            .format(DecodeFormat.PREFER_RGB_565)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .priority(Priority.LOW);


    /**
     * Glide options for loadImageInCircle and loadImageC: no animation, no transformation of its
     * own, JPEG disk encoding, automatic disk caching and normal priority.
     */
    static RequestOptions ro = new RequestOptions()
            .dontAnimate()
            .dontTransform()
            .encodeFormat(Bitmap.CompressFormat.JPEG)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .priority(Priority.NORMAL);


    /**
     * Skips both the memory-cache lookup and the disk cache, so each call fetches the url afresh.
     */
    public static void loadImage(Context context, String url, ImageView target) {
        try {
            Picasso.get()
                    .load(url)
                    .noFade()
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(target);
        } catch (IllegalArgumentException e) {
            Timber.wtf(target.getTag() + e.getLocalizedMessage());
        }
    }

    /**
     * fit() waits until the view has been measured and scales the image to its bounds.
     * centerInside keeps the aspect ratio so the whole image fits inside.
     */
    public static void loadImage(String url, ImageView target) {
        try {
            com.squareup.picasso.Picasso.get().load(url)
                    .noFade()
                    .fit()
                    .centerInside()
                    .into(target);
        } catch (IllegalArgumentException e) {
            Timber.wtf(target.getTag() + e.getLocalizedMessage());
        }
    }



    public static void testloadImage(Context context, String url, ImageView target, int size) {
        try {
            // Forces a 1 : 1.44 width-to-height box: size 100 gives 100 by 144 pixels, with the
            // product truncated by the int cast.
            Picasso.get().load(url)
                    .resize(size,(int)(size * 1.44))
                    .noFade()
                    .into(target);
        } catch (IllegalArgumentException e) {
            Timber.wtf(target.getTag() + e.getLocalizedMessage());
        }
    }

    /**
     * Divides by the system display density and truncates: 301 px at density 2.0 gives 150.5,
     * returned as 150.
     */
    public static int pxToDp(final int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Decodes to RGB_565, which halves memory against ARGB_8888 but drops transparency. This
     * method catches every Exception, not only IllegalArgumentException.
     */
    public static void loadImagesForColorsSection(String url, ImageView target) {
        try {
            Picasso.get()
                    .load(url)
                    .noFade()
                    .config(Bitmap.Config.RGB_565)
                    .into(target);
        } catch (Exception e) {
            Timber.wtf(target.getTag() + e.getLocalizedMessage());
        }
    }


    /**
     * Resizes to a 123 by 177 dp box converted to pixels for the current screen. Glide throws
     * IllegalArgumentException when the context's activity is already destroyed, and that is
     * logged here.
     */
    public static void loadImageForRecomendation(Context context, String url, ImageView target) {
        try {
            Glide.with(context)
                    .load(url)
                    .apply(roRecomendations
                            .override((int) DisplayMetricsHelper.convertDpToPixels(123), (int) DisplayMetricsHelper.convertDpToPixels(177))
                            .priority(Priority.LOW)
                    )
                    .into(target);
        } catch (IllegalArgumentException e) {
            Timber.wtf(target.getTag() + e.getLocalizedMessage());
        }
    }

    public static void testloadImage(Fragment fragment, String url, ImageView target, int size) {
        try {
            Picasso.get().load(url)
                    .noFade()
                    .into(target);
        } catch (IllegalArgumentException e) {
            Timber.wtf(target.getTag() + e.getLocalizedMessage());
        }
    }

    /**
     * The circle-crop options are applied after ro, so the image is cropped to a circle on top of
     * the shared settings.
     */
    public static void loadImageInCircle(Context context, String url, ImageView target) {
        try {
            Glide.with(context)
                    .load(url)
                    .apply(ro)
                    .apply(RequestOptions.circleCropTransform())
                    .into(target);
        } catch (IllegalArgumentException e) {
            Timber.wtf(target.getTag() + e.getLocalizedMessage());
        }
    }

    /**
     * This method and the other lazy and product-details variants log only the view's tag, not the
     * exception message.
     */
    public static void lazyLoadImage(Context context, String url, ImageView target) {
        try {
            Picasso.get().load(url)
                    .noFade()
                    .into(target);
        } catch (IllegalArgumentException e) {
            Timber.wtf(String.valueOf(target.getTag()));
        }
    }

    public static void lazyLoadImage(Fragment fragment, String url, ImageView target) {
        try {
            Picasso.get().load(url)
                    .noFade()
                    .into(target);
        } catch (IllegalArgumentException e) {
            Timber.wtf(String.valueOf(target.getTag()));
        }
    }

    public static void lazyLoadImageProductDetails(Context context, String url, ImageView target) {
        try {
            Picasso.get().load(url)
                    .noFade()
                    .into(target);
        } catch (IllegalArgumentException e) {
            Timber.wtf(String.valueOf(target.getTag()));
        }
    }

    public static void lazyLoadImageProductDetails(Fragment fragment, String url, ImageView target) {
        try {
            Picasso.get().load(url)
                    .noFade()
                    .into(target);
        } catch (IllegalArgumentException e) {
            Timber.wtf(String.valueOf(target.getTag()));
        }
    }

    /**
     * getWidth and getHeight stay 0 until the view is laid out, so the resized path runs only once
     * the view has a size. A 300 by 400 px view gets the image resized to exactly 300 by 400,
     * since no crop or inside mode keeps the aspect ratio.
     */
    public static void loadImageWithSize(Context context, String url, ImageView target) {

        int width = target.getWidth();
        int height = target.getHeight();

        if (width > 0 && height > 0) {
            try {
                Picasso.get().load(url)
                        .noFade()
                        .resize(width, height)
                        .into(target);
            } catch (IllegalArgumentException e) {
                Timber.wtf(target.getTag() + e.getLocalizedMessage());
            }
        } else {
            // This branch loads the image at full size without resize.
            try {
                Picasso.get().load(url)
                        .noFade()
                        .into(target);
            } catch (IllegalArgumentException e) {
                Timber.wtf(target.getTag() + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Same measured-size rule as the Context overload above.
     */
    public static void loadImageWithSize(Fragment fragment, String url, ImageView target) {

        int width = target.getWidth();
        int height = target.getHeight();

        if (width > 0 && height > 0) {
            try {
                Picasso.get().load(url)
                        .noFade()
                        .resize(width, height)
                        .into(target);
            } catch (IllegalArgumentException e) {
                Timber.wtf(target.getTag() + e.getLocalizedMessage());
            }
        } else {
            try {
                Picasso.get().load(url)
                        .noFade()
                        .into(target);
            } catch (IllegalArgumentException e) {
                Timber.wtf(target.getTag() + e.getLocalizedMessage());
            }
        }
    }


    /**
     * With no try block, an IllegalArgumentException from Picasso propagates to the caller.
     */
    public static void loadImage(BaseFragment fragment, String url, ImageView target, RequestListener<Drawable> requestListener) {
        Picasso.get().load(url)
                .noFade()
                .into(target);
    }

    /**
     * Uses Picasso's default caching and resizes to the measured view size when it is known. With
     * no try block, argument errors reach the caller.
     */
    public static void loadImageWithoutCacheForRecyclerView(Context context, String url, ImageView target) {

        int width = target.getWidth();
        int height = target.getHeight();

        if (width > 0 && height > 0) {
            Picasso.get().load(url)
                    .noFade()
                    .resize(width, height)
                    .into(target);
        } else {
            Picasso.get().load(url)
                    .noFade()
                    .into(target);
        }
    }


    /**
     * In either branch the callback is told through Picasso whether the load succeeded or failed.
     */
    public static void loadImageWithoutCacheForRecyclerView(BaseFragment fragment, String url, ImageView target, Callback callback) {

        int width = target.getWidth();
        int height = target.getHeight();

        if (width > 0 && height > 0) {
            Picasso.get().load(url)
                    .noFade()
                    .resize(width, height)
                    .into(target, callback);
        } else {
            Picasso.get().load(url)
                    .noFade()
                    .into(target, callback);
        }
    }

    /**
     * Loads a drawable resource id instead of a url. With no try block, Picasso's
     * IllegalArgumentException for a zero id reaches the caller.
     */
    public static void loadFromResource(Context context, int resource, ImageView target) {
        Picasso.get().load(resource).noFade().into(target);
    }

    /**
     * Timber fills the pattern with the tag and the message, so a null tag prints as "null"
     * instead of throwing.
     */
    public static void loadImageC(Context context, String url, ImageView target) {
        try {
            Glide.with(context)
                    .load(url)
                    .apply(ro)
                    .into(target);
        } catch (IllegalArgumentException e) {
            Timber.wtf("%s%s", target.getTag(), e.getLocalizedMessage());
        }
    }
    /**
     * Like ro, but it skips the memory cache and sets neither dontTransform nor a priority.
     */
    private static com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
            .dontAnimate()
            .encodeFormat(Bitmap.CompressFormat.JPEG)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .skipMemoryCache(true);
}
