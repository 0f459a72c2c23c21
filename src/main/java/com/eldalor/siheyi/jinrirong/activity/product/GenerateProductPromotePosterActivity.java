/*
 * Shows the promote posters for one product and lets the user copy or share the promote link, or
 * save or share the poster image. initData requests the poster data by product id.
 * showPromotePoster keeps the data in mPoster, fills the horizontal thumbnail list and shows the
 * first image. The link actions use mPoster.url, while saving and sharing go through withPoster,
 * which renders the poster view as shown into a PNG in the media store and passes its uri on.
 * Every action does nothing until mPoster is set.
 */
package com.eldalor.siheyi.jinrirong.activity.product;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.activity.product.presenter.PromotePosterPresenter;
import com.eldalor.siheyi.jinrirong.activity.product.view.PromotePosterView;
import com.eldalor.siheyi.jinrirong.activity.user.LoginActivity;
import com.eldalor.siheyi.jinrirong.adpter.market.MarketAdapter;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.PosterBean;
import com.yanzhenjie.permission.AndPermission;

import java.io.OutputStream;

/**
 * The user's promote poster for one product: pick a poster from the list, copy or share the
 * promote link, save the poster to the gallery or share it.
 */
public class GenerateProductPromotePosterActivity extends MarketActivity<PromotePosterView, PromotePosterPresenter> implements PromotePosterView {
    @BindView(R.id.iv_poster) ImageView ivPoster;
    @BindView(R.id.rv_poster) RecyclerView mRvPoster;

    /**
     * Set only by a successful reply, and null until then, so each action does nothing before the
     * data arrives.
     */
    private PosterBean mPoster;

    public static Intent getIntent(Context context, int productId) {
        return new Intent(context, GenerateProductPromotePosterActivity.class).putExtra("productId", productId);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_generate_product_promote_poster;
    }

    @Override
    protected PromotePosterPresenter createPresenter() {
        return new PromotePosterPresenter();
    }

    @Override
    protected void initView() {
        setBarTitle("推广海报");
        mRvPoster.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void initData() {
        mPresenter.getPromotePoster(getIntent().getIntExtra("productId", 0));
    }

    @Override
    public void showPromotePoster(HttpRespond<PosterBean> respond) {
        // A result of 1 means success. Any other result shows the server message, and -1 also
        // opens the login screen.
        if (respond.result != 1) {
            ToastUtils.showShort(this, respond.message);
            if (respond.result == -1) {
                startActivity(new Intent(this, LoginActivity.class));
            }
            return;
        }
        mPoster = respond.data;
        // Each string is used both as the thumbnail's image and, on tap, as the picture loaded
        // into the large view.
        mRvPoster.setAdapter(new MarketAdapter<String>(mPoster.imgs, s -> s, null, null)
                .setOnItemClick(s -> MarketAdapter.image(ivPoster, s)));
        // If the list is empty, the large poster is left without an image.
        if (!mPoster.imgs.isEmpty()) {
            MarketAdapter.image(ivPoster, mPoster.imgs.get(0));
        }
    }

    @OnClick(R.id.ll_copy_link)
    public void copyLink() {
        if (mPoster != null) {
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", mPoster.url));
            ToastUtils.showShort(this, "推广链接已复制");
        }
    }

    @OnClick(R.id.ll_share_link)
    public void shareLink() {
        if (mPoster != null) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, mPoster.url);
            startActivity(Intent.createChooser(send, "分享链接"));
        }
    }

    @OnClick(R.id.ll_save_poster)
    public void savePosterToLocal() {
        // Saving is withPoster with a callback that only shows a confirmation.
        withPoster(uri -> ToastUtils.showShort(this, "海报已保存到相册"));
    }

    @OnClick(R.id.ll_share_poster)
    public void sharePoster() {
        withPoster(uri -> {
            Intent send = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(send, "分享海报"));
        });
    }

    private interface OnSaved {
        void onSaved(Uri uri);
    }

    /**
     * With the storage permission, puts the poster on show into the gallery and hands on its uri.
     */
    private void withPoster(OnSaved then) {
        // A zero width means the view has not been laid out yet, and Bitmap.createBitmap rejects a
        // zero size.
        if (mPoster == null || ivPoster.getWidth() == 0) {
            return;
        }
        AndPermission.with(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(permissions -> {
                    // The bitmap has the view's size and captures whatever poster is on screen,
                    // including any scaling, not the source image file.
                    Bitmap bitmap = Bitmap.createBitmap(ivPoster.getWidth(), ivPoster.getHeight(), Bitmap.Config.ARGB_8888);
                    ivPoster.draw(new Canvas(bitmap));
                    ContentValues values = new ContentValues();
                    // The millisecond timestamp gives each save its own display name.
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, "poster_" + System.currentTimeMillis() + ".png");
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                    Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                        // PNG is lossless, so the quality value of 100 is ignored.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } catch (Exception e) {
                        // Any failure while opening or writing the stream stops here, so the
                        // callback never receives the uri.
                        ToastUtils.showShort(this, "海报保存失败");
                        return;
                    }
                    then.onSaved(uri);
                })
                .onDenied(permissions -> ToastUtils.showShort(this, "没有存储权限，无法保存海报"))
                .start();
    }
}
