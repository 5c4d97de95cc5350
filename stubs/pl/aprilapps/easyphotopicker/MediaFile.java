// Stand-in for pl.aprilapps:easyphotopicker (EasyImage; not served by the registry): a picked image, copied to a file of the app.
package pl.aprilapps.easyphotopicker;

import java.io.File;

public class MediaFile {
    private final File file;

    public MediaFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
