/*
 * Base for screens. onCreate registers the screen with ActivityManager, sets the layout the
 * subclass returns, binds views with ButterKnife, and then calls initView and initData in that
 * order. onDestroy hides any loading dialog, unbinds the views and unregisters the screen.
 * Subclasses can also ask for a see-through status bar and show one shared, non-cancellable
 * progress dialog.
 */
package com.eldalor.siheyi.common.base;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldalor.siheyi.common.utils.ActivityManager;

/**
 * Sets the screen's layout, binds its views and runs initView then initData; every screen is
 * tracked by ActivityManager while it lives.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder mUnbinder;
    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.addActivity(this);
        setContentView(setContentLayoutRes());
        // Binding has to come after setContentView, because ButterKnife looks the views up in the
        // inflated layout. initView runs next, so the bound fields are already set there.
        mUnbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int setContentLayoutRes();

    protected abstract void initView();

    protected void initData() {
    }

    /**
     * Lets the content draw under a status bar of the given colour; darkText asks for dark icons.
     */
    protected void requestTranslucentStatusBar(int color, boolean darkText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(color == 0 ? Color.TRANSPARENT : color);
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // Dark status-bar icons exist only from API 23 (M). On API 21 and 22, darkText has no
            // effect.
            if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }

    public void showLoadingDialog() {
        // The dialog is built on the first call and reused by every later call.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.setContentView(new ProgressBar(this));
            mLoadingDialog.setCancelable(false);
        }
        // The show is skipped while the activity is finishing, because its window may already be
        // going away.
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before teardown so the dialog's window does not outlive the activity.
        hideLoadingDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        ActivityManager.removeActivity(this);
        super.onDestroy();
    }
}
