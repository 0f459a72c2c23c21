// A small working stand-in for the RxGalleryFinal library (not served by any registry here), not
// the library's code. The library's own gallery grid is replaced by the device's album app; the
// pick and the crop come back as activity results.
package cn.finalteam.rxgalleryfinal.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.finalteam.rxgalleryfinal.rxbus.RxBus;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The gallery: picks one picture, copies it to the cache, crops it and hands the cropped file to
 * the crop listener; cancelling either step closes the gallery.
 */
public class MediaActivity extends Activity {
    private static final int REQUEST_PICK = 1;
    private File mCropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK || (requestCode == REQUEST_PICK && data == null)) {
            finish();
            return;
        }
        try {
            if (requestCode == REQUEST_PICK) {
                File picked = new File(getExternalCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
                try (InputStream in = getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(picked)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                }
                RxBus.getDefault().post(new ImageRadioResultEvent(picked.getPath()));
                mCropped = new File(getExternalCacheDir(), "crop_" + picked.getName());
                UCrop.of(Uri.fromFile(picked), Uri.fromFile(mCropped)).start(this);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                IRadioImageCheckedListener listener = RxGalleryListener.getInstance().getRadioImageCheckedListener();
                if (listener != null) {
                    listener.cropAfter(mCropped);
                }
                if (listener == null || listener.isActivityFinish()) {
                    finish();
                }
            }
        } catch (Exception e) {
            finish();
        }
    }
}
