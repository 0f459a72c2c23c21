// A small working stand-in for the RxGalleryFinal library (not served by any registry here), not
// the library's code: called members only.
package cn.finalteam.rxgalleryfinal.ui;

import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

/**
 * Keeps the listener the gallery tells its crop result.
 */
public class RxGalleryListener {
    private static final RxGalleryListener INSTANCE = new RxGalleryListener();
    private IRadioImageCheckedListener mRadioListener;

    public static RxGalleryListener getInstance() {
        return INSTANCE;
    }

    public void setRadioImageCheckedListener(IRadioImageCheckedListener listener) {
        mRadioListener = listener;
    }

    public IRadioImageCheckedListener getRadioImageCheckedListener() {
        return mRadioListener;
    }
}
