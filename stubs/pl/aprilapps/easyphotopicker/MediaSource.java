// Stand-in for pl.aprilapps:easyphotopicker (EasyImage; not served by the registry): where a picked file came from.
package pl.aprilapps.easyphotopicker;

public enum MediaSource {
    CHOOSER
}
