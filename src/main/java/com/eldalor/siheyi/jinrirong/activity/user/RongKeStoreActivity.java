/*
 * Loads the store info through RongKeStorePresenter, keeps it in mInfo and loads its poster into
 * the image view. Copying needs that info, while saving and poster sharing read back whatever the
 * view currently shows. Sharing uses a second presenter that this activity attaches in initView
 * and detaches in onDestroy. A share takes two steps: the click sets mSharePoster, then the
 * fetched share content decides whether the send intent carries text only or the poster file as
 * well.
 */
package com.eldalor.siheyi.jinrirong.activity.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.activity.user.presenter.RongKeStorePresenter;
import com.eldalor.siheyi.jinrirong.activity.user.presenter.SharePresenter;
import com.eldalor.siheyi.jinrirong.activity.user.view.RongKeStoreView;
import com.eldalor.siheyi.jinrirong.activity.user.view.ShareView;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.RongKeBean;
import com.eldalor.siheyi.jinrirong.model.ShareBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The user's store: the poster with the invite link; copy the link, save the poster, and share
 * the link or the poster with the content SharePresenter fetches.
 */
public class RongKeStoreActivity extends BaseMvpActivity<RongKeStoreView, RongKeStorePresenter> implements RongKeStoreView, ShareView {
    @BindView(R.id.iv_poster)
    ImageView mIvPoster;

    /**
     * Created with the activity rather than by createPresenter, so its attach and detach calls are
     * made here by hand.
     */
    private final SharePresenter mSharePresenter = new SharePresenter();
    /**
     * Null until the first successful info load; copyLink does nothing while it is null.
     */
    private RongKeBean mInfo;
    /**
     * The saved poster the pending share sends, or null for a share of the link alone.
     */
    private File mSharePoster;

    @Override
    protected RongKeStorePresenter createPresenter() {
        return new RongKeStorePresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_rongke_store;
    }

    @Override
    protected void initView() {
        mSharePresenter.attachView(this);
    }

    @Override
    protected void initData() {
        mPresenter.getRongKeInfo();
    }

    @Override
    public void onGetRongKeInfoSucceed(RongKeBean rongKeBean) {
        mInfo = rongKeBean;
        // No placeholder is set, so the view has no drawable until this load completes, and
        // writePoster refuses with a toast before then.
        Glide.with(this).load(rongKeBean.poster).into(mIvPoster);
    }

    @Override
    public void onGetRongKeInfoFailed(String message) {
        ToastUtils.showShort(this, message);
    }

    /**
     * Also reached from showShareContent on result -1. It clears the stored login, opens
     * LoginActivity and closes this screen.
     */
    @Override
    public void onTokenInvalidate() {
        UserManager.getInstance().clearLoginData();
        ToastUtils.showShort(this, "登录已失效，请重新登录");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @OnClick(R.id.ll_copy_link)
    public void copyLink() {
        if (mInfo == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", mInfo.url));
        ToastUtils.showShort(this, "链接已复制");
    }

    @OnClick(R.id.ll_save_poster)
    public void savePoster() {
        File file = writePoster();
        if (file != null) {
            ToastUtils.showShort(this, "海报已保存到" + file.getPath());
        }
    }

    @OnClick(R.id.ll_share_link)
    public void shareLink() {
        // Cleared first so that a poster left from an earlier poster share is not attached to a
        // link-only share.
        mSharePoster = null;
        mSharePresenter.requestShareContent(UserManager.getInstance().getToken());
    }

    @OnClick(R.id.ll_share_poster)
    public void sharePoster() {
        // The poster is written before the request so the file exists when the share content
        // arrives. If writing fails, no request is made, and writePoster has already shown why.
        mSharePoster = writePoster();
        if (mSharePoster != null) {
            mSharePresenter.requestShareContent(UserManager.getInstance().getToken());
        }
    }

    /**
     * Writes the poster as shown to Pictures/poster.png in the app's external files; null, with a
     * message, when it has not loaded or cannot be written.
     */
    private File writePoster() {
        // A width of 0 means the view has not been laid out yet; Bitmap.createBitmap rejects a
        // zero width.
        if (mIvPoster.getDrawable() == null || mIvPoster.getWidth() == 0) {
            ToastUtils.showShort(this, "海报尚未加载");
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(mIvPoster.getWidth(), mIvPoster.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view itself, so the file holds the poster as scaled and cropped on screen, not
        // the source image.
        mIvPoster.draw(new Canvas(bitmap));
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "poster.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            ToastUtils.showShort(this, "海报保存失败");
            return null;
        }
    }

    @Override
    public void showShareContent(HttpRespond<ShareBean> respond) {
        // -1 is handled as an expired login. Any other result except 1 only shows the server
        // message.
        if (respond.result == -1) {
            onTokenInvalidate();
            return;
        }
        if (respond.result != 1) {
            ToastUtils.showShort(this, respond.message);
            return;
        }
        ShareBean share = respond.data;
        // The text extra puts the title, content and URL on three lines; title T, content C and
        // url U give T, C and U each on its own line.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, share.title)
                .putExtra(Intent.EXTRA_TEXT, share.title + "\n" + share.content + "\n" + share.url);
        // With a poster the type becomes image/png and the file goes out as a FileProvider content
        // URI under the authority packageName + ".fileprovider". Read permission is granted to the
        // receiving app, and the text extras stay.
        if (mSharePoster != null) {
            send.setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mSharePoster))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivity(Intent.createChooser(send, "分享"));
    }

    @Override
    public void showLoadingView() {
        showLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        hideLoadingDialog();
    }

    @Override
    public void onNetworkConnectFailed() {
        ToastUtils.showShort(this, "网络连接失败");
    }

    @Override
    protected void onDestroy() {
        // Pairs with the attachView in initView.
        mSharePresenter.detachView();
        super.onDestroy();
    }
}
