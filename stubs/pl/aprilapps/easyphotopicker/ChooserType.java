// Stand-in for pl.aprilapps:easyphotopicker (EasyImage; not served by the registry): which sources the chooser offers.
package pl.aprilapps.easyphotopicker;

public enum ChooserType {
    CAMERA_AND_GALLERY
}
