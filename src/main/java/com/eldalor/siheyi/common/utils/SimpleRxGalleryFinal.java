package com.eldalor.siheyi.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Takes a photo with the camera app (into the app's external cache, shared through its
 * FileProvider) and crops it; the screen passes its activity results to onActivityResult and hears
 * the outcome through its RxGalleryFinalCropListener.
 */
public class SimpleRxGalleryFinal {
    private static final int TYPE_CAMERA = 1001;
    private static final SimpleRxGalleryFinal INSTANCE = new SimpleRxGalleryFinal();

    private RxGalleryFinalCropListener mListener;
    private File mPhoto;
    private File mCropped;

    public static SimpleRxGalleryFinal get() {
        return INSTANCE;
    }

    public SimpleRxGalleryFinal init(RxGalleryFinalCropListener listener) {
        mListener = listener;
        return this;
    }

    public void openCamera() {
        Activity activity = mListener.getSimpleActivity();
        mPhoto = new File(activity.getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", mPhoto);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, TYPE_CAMERA);
    }

    /**
     * A taken photo goes on to the crop; the crop's file goes to onCropSuccess (null when the crop
     * wrote none). Results of other requests are not ours.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mListener == null || requestCode != TYPE_CAMERA && requestCode != UCrop.REQUEST_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            mListener.onCropCancel();
        } else if (requestCode == TYPE_CAMERA) {
            if (!mPhoto.exists()) {
                mListener.onCropError("拍照失败，请重试");
                return;
            }
            mCropped = new File(mPhoto.getParent(), "crop_" + mPhoto.getName());
            UCrop.of(Uri.fromFile(mPhoto), Uri.fromFile(mCropped)).start(mListener.getSimpleActivity());
        } else {
            mListener.onCropSuccess(mCropped.exists() ? Uri.fromFile(mCropped) : null);
        }
    }

    public interface RxGalleryFinalCropListener {
        @NonNull
        Activity getSimpleActivity();

        void onCropCancel();

        void onCropSuccess(@Nullable Uri uri);

        void onCropError(@NonNull String errorMsg);
    }
}
