// A small working stand-in for the RxGalleryFinal library (not served by any registry here), not
// the library's code: called members only.
package cn.finalteam.rxgalleryfinal.rxbus.event;

/**
 * The one picture picked in the gallery, as a file path.
 */
public class ImageRadioResultEvent {
    private final String mPath;

    public ImageRadioResultEvent(String path) {
        mPath = path;
    }
}
