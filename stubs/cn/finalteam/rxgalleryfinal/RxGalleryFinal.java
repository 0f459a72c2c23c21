// A small working stand-in for the RxGalleryFinal library (not served by any registry here), not
// the library's code: called members only. Its gallery screen is MediaActivity.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.rxgalleryfinal.rxbus.RxBus;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

/**
 * Opens the gallery for one picture, which is then cropped; the pick goes to the subscriber.
 */
public class RxGalleryFinal {
    private final Context mContext;

    private RxGalleryFinal(Context context) {
        mContext = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<ImageRadioResultEvent> disposable) {
        RxBus.getDefault().subscribe(disposable);
        return this;
    }

    public void openGallery() {
        mContext.startActivity(new Intent(mContext, MediaActivity.class));
    }
}
