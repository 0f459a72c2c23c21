// A small working stand-in for the RxGalleryFinal library (not served by any registry here), not
// the library's code: called members only.
package cn.finalteam.rxgalleryfinal.rxbus;

import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

/**
 * Hands the gallery's pick to the one subscriber of the open gallery.
 */
public class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private RxBusResultDisposable<ImageRadioResultEvent> mSubscriber;

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void subscribe(RxBusResultDisposable<ImageRadioResultEvent> subscriber) {
        mSubscriber = subscriber;
    }

    public void post(ImageRadioResultEvent event) throws Exception {
        if (mSubscriber != null) {
            mSubscriber.onEvent(event);
        }
    }
}
