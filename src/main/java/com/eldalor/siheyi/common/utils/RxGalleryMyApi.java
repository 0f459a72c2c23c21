package com.eldalor.siheyi.common.utils;

import android.app.Activity;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

/**
 * Picks one picture from the gallery and crops it.
 */
public class RxGalleryMyApi {
    private final Activity mActivity;

    private RxGalleryMyApi(Activity activity) {
        mActivity = activity;
    }

    public static RxGalleryMyApi getInstance(Activity activity) {
        return new RxGalleryMyApi(activity);
    }

    /**
     * Opens the gallery; the subscriber hears each pick.
     */
    public RxGalleryMyApi openGalleryRadioImgDefault(RxBusResultDisposable<ImageRadioResultEvent> subscriber) {
        RxGalleryFinal.with(mActivity).subscribe(subscriber).openGallery();
        return this;
    }

    /**
     * The listener gets the cropped file.
     */
    public RxGalleryMyApi onCropImageResult(IRadioImageCheckedListener listener) {
        RxGalleryListener.getInstance().setRadioImageCheckedListener(listener);
        return this;
    }
}
