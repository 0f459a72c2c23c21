// A small working stand-in for the uCrop library (not served by any registry here), not the
// library's code: called members only. The library's crop screen is replaced by the device's crop
// app; its answer comes back as an activity result with REQUEST_CROP. The files are handed to that
// app through the FileProvider the app declares as <package>.fileprovider.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Crops the source picture into the destination file.
 */
public class UCrop {
    public static final int REQUEST_CROP = 69;

    private final Uri mSource;
    private final Uri mDestination;

    private UCrop(Uri source, Uri destination) {
        mSource = source;
        mDestination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /**
     * Source and destination are file uris.
     */
    public void start(Activity activity) {
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(share(activity, mSource), "image/*")
                .putExtra(MediaStore.EXTRA_OUTPUT, share(activity, mDestination)).putExtra("crop", "true")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    private static Uri share(Activity activity, Uri file) {
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(file.getPath()));
    }
}
