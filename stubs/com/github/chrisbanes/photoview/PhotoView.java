// Stand-in for com.github.chrisbanes:PhotoView (not served by the registry): the image view the gallery shows photos in.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        // A plain image view, without PhotoView's zooming.
        super(context, attrs);
    }
}
