// A small working stand-in for the RxGalleryFinal library (not served by any registry here), not
// the library's code: called members only.
package cn.finalteam.rxgalleryfinal.ui.base;

/**
 * Told the cropped file of the picked picture; answers whether the gallery closes then.
 */
public interface IRadioImageCheckedListener {
    void cropAfter(Object t);

    boolean isActivityFinish();
}
