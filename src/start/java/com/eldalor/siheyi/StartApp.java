/*
 * Runs one launcher screen of the app inside Robolectric and records what it shows. It starts a
 * StubServer on a free port, picks the launcher entry whose class name ends with the requested
 * screen, and builds that activity through its full startup. It then drains the main looper so
 * posted work settles. Finally it draws the window, plus any dialog that is showing, into a single
 * bitmap and prints the visible texts.
 */
package com.eldalor.siheyi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.List;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host here: starts the stand-in server, points siheyi.api at it, launches the main
 * screen named by -Dscreen through its launcher entry in the manifest, prints the texts on screen
 * and writes target/screen.png.
 * Run: mvn -q test -Dtest=StartApp -Dscreen=jinrirong.activity.HomeActivity
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port. The property is set before the activity is
        // built, so any read of siheyi.api during startup sees this server.
        System.setProperty("siheyi.api", StubServer.start(0).baseUrl());
        String screen = System.getProperty("screen", "jinrirong.activity.HomeActivity");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        String found = null;
        // A later match overwrites an earlier one, so if two launcher entries end with the same
        // suffix, the last one listed wins.
        for (ResolveInfo entry : entries) {
            if (entry.activityInfo.name.endsWith(screen)) {
                found = entry.activityInfo.name;
            }
        }
        if (found == null) {
            throw new IllegalArgumentException("No launcher screen named " + screen);
        }
        launcher.setClassName(RuntimeEnvironment.getApplication(), found);
        // setup() drives create, start, resume and visible in order. The launcher intent is passed
        // so the activity receives the same intent a tap on its home icon would give.
        Activity activity = Robolectric.buildActivity(Class.forName(found).asSubclass(Activity.class), launcher).setup().get();
        // Runs the tasks queued on the main thread before the screen is read or drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        // After setup the decor view already has its size, so the bitmap matches the window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        System.out.println("== " + found);
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            System.out.println("== dialog");
            printTexts(dialogRoot);
            canvas.save();
            // Centers the dialog on the activity's picture: on a 1080x1920 window, an 800x600
            // dialog is drawn at offset 140, 660.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the view tree depth first and skips any subtree that is not VISIBLE. It prints a
     * TextView only when it has text and getGlobalVisibleRect reports part of it on screen.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
