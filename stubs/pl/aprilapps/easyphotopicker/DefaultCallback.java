// Stand-in for pl.aprilapps:easyphotopicker (EasyImage; not served by the registry): receives the result of the chooser.
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback {
    public abstract void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

    /** Also called when the picked image could not be read. */
    public void onCanceled(MediaSource source) {
    }
}
