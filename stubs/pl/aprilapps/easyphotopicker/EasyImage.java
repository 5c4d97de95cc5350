// Stand-in for pl.aprilapps:easyphotopicker (EasyImage; not served by the registry): opens the system chooser (camera or gallery) and hands back the picked images as files in the cache folder.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EasyImage {
    private static final int REQUEST_CODE = 0x7e11;
    private final Context context;
    private final String chooserTitle;
    private final boolean copyImagesToPublicGalleryFolder;
    private final boolean allowMultiple;
    /** Where the camera writes its photo; a gallery entry, removed after use unless kept. */
    private Uri cameraUri;

    private EasyImage(Builder builder) {
        context = builder.context;
        chooserTitle = builder.chooserTitle;
        copyImagesToPublicGalleryFolder = builder.copyImagesToPublicGalleryFolder;
        allowMultiple = builder.allowMultiple;
    }

    /** The result comes back to the fragment's onActivityResult, to be passed to handleActivityResult. */
    public void openChooser(Fragment fragment) {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        cameraUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Intent chooser = Intent.createChooser(gallery, chooserTitle)
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        fragment.startActivityForResult(chooser, REQUEST_CODE);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callbacks) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        ContentResolver resolver = activity.getContentResolver();
        List<Uri> picked = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    picked.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                picked.add(data.getData());
            } else if (cameraUri != null) {
                picked.add(cameraUri);
            }
        }
        MediaFile[] files = new MediaFile[picked.size()];
        try {
            for (int i = 0; i < files.length; i++) {
                File file = new File(activity.getCacheDir(), "EasyImage_" + System.currentTimeMillis() + "_" + i + ".jpg");
                try (InputStream in = resolver.openInputStream(picked.get(i)); OutputStream out = new FileOutputStream(file)) {
                    if (in == null) {
                        throw new FileNotFoundException(picked.get(i).toString());
                    }
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                files[i] = new MediaFile(file);
            }
        } catch (IOException e) {
            // A failed copy ends in onCanceled here, unlike the library, whose DefaultCallback
            // reports failures through onImagePickerError.
            files = new MediaFile[0];
        }
        if (cameraUri != null && !(copyImagesToPublicGalleryFolder && picked.contains(cameraUri) && files.length > 0)) {
            resolver.delete(cameraUri, null, null);
        }
        cameraUri = null;
        if (files.length > 0) {
            callbacks.onMediaFilesPicked(files, MediaSource.CHOOSER);
        } else {
            callbacks.onCanceled(MediaSource.CHOOSER);
        }
    }

    public static class Builder {
        private final Context context;
        private String chooserTitle = "";
        private boolean copyImagesToPublicGalleryFolder;
        private boolean allowMultiple;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setChooserTitle(String chooserTitle) {
            this.chooserTitle = chooserTitle;
            return this;
        }

        /** When true, a photo taken with the camera stays in the gallery. */
        public Builder setCopyImagesToPublicGalleryFolder(boolean copy) {
            copyImagesToPublicGalleryFolder = copy;
            return this;
        }

        public Builder allowMultiple(boolean allowMultiple) {
            this.allowMultiple = allowMultiple;
            return this;
        }

        /** Camera and gallery, the one type there is. */
        public Builder setChooserType(ChooserType chooserType) {
            // The argument is ignored and the chooser always offers both camera and gallery,
            // unlike the library, whose ChooserType values choose which sources are offered.
            return this;
        }

        public EasyImage build() {
            return new EasyImage(this);
        }
    }
}
