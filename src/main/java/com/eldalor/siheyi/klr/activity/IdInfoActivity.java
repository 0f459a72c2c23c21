/*
 * Collects an ID card for verification: the user supplies pictures of the portrait side and the
 * emblem side, types a name whose characters isChinese must accept, and enters an ID number.
 * Tapping either image sets position and, after a storage permission check, opens a dialog
 * offering camera or album. The cropped picture is previewed, rewritten as zm.jpg or fm.jpg and
 * uploaded through IdInfoPresenter with the user token. The presenter answers through the
 * IdInfoView callbacks, and a portrait-side answer with result 1 fills the name and ID fields.
 * onNext checks all four inputs, stores the name and ID number with RXSPTool and opens
 * FaceActivity.
 */
package com.eldalor.siheyi.klr.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;
import cn.finalteam.rxgalleryfinal.utils.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yalantis.ucrop.util.FileUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.common.utils.BitmapUtils;
import com.eldalor.siheyi.common.utils.LogUtil;
import com.eldalor.siheyi.common.utils.MatchUtil;
import com.eldalor.siheyi.common.utils.RXSPTool;
import com.eldalor.siheyi.common.utils.RxGalleryMyApi;
import com.eldalor.siheyi.common.utils.SimpleRxGalleryFinal;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.dialog.ChooseDialog;
import com.eldalor.siheyi.klr.bean.IdBean;
import com.eldalor.siheyi.klr.presenter.IdInfoPresenter;
import com.eldalor.siheyi.klr.view.IdInfoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class IdInfoActivity extends BaseMvpActivity<IdInfoView , IdInfoPresenter> implements IdInfoView {

    @BindView(R.id.iv_id_zm) ImageView iv_id_zm;
    @BindView(R.id.iv_id_fm) ImageView iv_id_fm;
    @BindView(R.id.et_true_name)EditText etTureName;
    @BindView(R.id.et_idcard)EditText etIdcard;

    /**
     * Which side the next picture is for: 1 is the portrait side (iv_id_zm), 2 is the emblem side
     * (iv_id_fm). It is 0 until an image is tapped, and the crop callbacks ignore any value other
     * than 1 or 2.
     */
    private int position;

    @Override
    protected IdInfoPresenter createPresenter() {
        return new IdInfoPresenter();
    }
    /**
     * Accepts a char when its Unicode block is one of six CJK or punctuation blocks. For example
     * '张' (CJK Unified Ideographs) and fullwidth 'Ａ' (U+FF21, Halfwidth and Fullwidth Forms) pass,
     * while ASCII 'A' or '3' fail. Characters outside the Basic Multilingual Plane arrive as
     * surrogate halves, whose block is none of these, so they fail.
     */
    public static boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    @Override
    protected void initView() {
        // Rejects an edit as a whole. If any inserted char fails isChinese, returning the empty
        // string drops the entire inserted text, so pasting "张3" inserts nothing. Returning null
        // keeps the text unchanged. Deletions always pass because their source range is empty.
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i=start;i<end;i++){

                    if (!isChinese(source.charAt(i))){
                        return "";

                    }
                }
                return null;
            }
        };
        // setFilters replaces any filters already on the field rather than adding to them.
        etTureName.setFilters(new InputFilter[]{inputFilter});
    }

    /**
     * Only READ_EXTERNAL_STORAGE is checked, but read and write are requested together under code
     * 200. When read is already granted the source dialog opens at once; otherwise
     * onRequestPermissionsResult opens it after the user answers.
     */
    private void quanxian() {
        if (ContextCompat.checkSelfPermission(IdInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        }else{
            changeId();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 200:
                // An empty result array, which Android gives when the request is interrupted, does
                // nothing. Only the first entry, read storage, decides; the write result is not
                // looked at.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        changeId();
                    } else {
                        ToastUtils.showShort(IdInfoActivity.this, "未开启权限,请手动到设置去开启权限");
                    }
                }
                break;

        }
    }

    /**
     * Checks run in a fixed order: portrait image, emblem image, name, then ID number. The first
     * failure shows its message and stops. An image counts as present once Glide has set a
     * drawable on its view; upload results are not consulted here.
     */
    @OnClick(R.id.btn_next)
    public void onNext(){

        if (iv_id_zm.getDrawable() == null){
            ToastUtils.showLong(this , "请上传身份证人像面");
            return;
        }
        if (iv_id_fm.getDrawable() == null){
            ToastUtils.showLong(this , "请上传身份证国徽面");
            return;
        }
        if (TextUtils.isEmpty(etTureName.getText())){
            ToastUtils.showShort(this, "请填写真实姓名");
            return;
        }
        // MatchUtil.IDCardValidate judges the ID number. The name only has to be non-empty, since
        // the input filter already limits its characters.
        if(!MatchUtil.IDCardValidate(etIdcard.getText().toString())){
            ToastUtils.showShort(this, "请填写真实身份证号");
            return;
        }
        // The name and ID number are saved under the keys name and idNo before FaceActivity
        // starts. This activity is not finished, so it stays on the back stack.
        RXSPTool.putString(this,"name",etTureName.getText().toString());
        RXSPTool.putString(this,"idNo",etIdcard.getText().toString());
        startActivity(new Intent(this , FaceActivity.class));
    }

    /**
     * Records which side was tapped before the permission check, so the later crop callback knows
     * which view and upload to use.
     */
    @OnClick({R.id.iv_id_zm, R.id.iv_id_fm})
    public void ChooseId(View v) {
        switch (v.getId()) {
            case R.id.iv_id_zm:
                position = 1;
                quanxian();
                break;
            case R.id.iv_id_fm:
                position = 2;
                quanxian();
                break;
        }
    }

    /**
     * The camera choice asks AndPermission for camera and both storage permissions and calls
     * takePhoto only once they are granted. The album choice goes straight to chooseFromAlbum,
     * relying on the storage permission quanxian already checked.
     */
    public void changeId() {
        ChooseDialog mDialog = ChooseDialog.newInstance("上传图片", "程序相机拍照", "相册", new ChooseDialog.OnChoiceClickListener() {
            @Override
            public void onChooseFirst() {
                AndPermission.with(IdInfoActivity.this)
                        .permission(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                takePhoto();
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                ToastUtils.showShort(IdInfoActivity.this, "权限拒绝");
                            }
                        }).start();
            }

            @Override
            public void onChooseSecond() {
                chooseFromAlbum();

            }
        });
        mDialog.show(getSupportFragmentManager() , "choose_dia");
    }

    /**
     * Opens a single-image gallery with cropping. The first listener only logs each pick. The crop
     * listener receives the cropped File, previews it in the view chosen by position, clears that
     * view's background, and then compresses and uploads the file.
     */
    private void chooseFromAlbum() {
        //注册监听
        RxGalleryMyApi
                .getInstance(this)
                .openGalleryRadioImgDefault(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        Logger.i("只要选择图片就会触发");
                    }
                })
                .onCropImageResult(new IRadioImageCheckedListener() {
                    @Override
                    public void cropAfter(Object t) {
                        File file = (File) t;
                        if (position == 1) {
                            Glide.with(IdInfoActivity.this).load(file).into(iv_id_zm);
                            iv_id_zm.setBackground(null);
                            compressAndUploadIdZm(file.getAbsolutePath());
                        } else if (position == 2) {
                            Glide.with(IdInfoActivity.this).load(file).into(iv_id_fm);
                            iv_id_fm.setBackground(null);
                            compressAndUploadIdFm(file.getAbsolutePath());
                        }
                        Logger.i("裁剪完成");
                    }

                    @Override
                    public boolean isActivityFinish() {
                        Logger.i("返回false不关闭，返回true则为关闭");
                        return true;
                    }
                });

    }

    /**
     * Opens the camera through SimpleRxGalleryFinal with a crop step. The outcome reaches this
     * listener through onActivityResult, which forwards every result to
     * SimpleRxGalleryFinal.get().
     */
    private void takePhoto() {
        SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
            @NonNull
            @Override
            public Activity getSimpleActivity() {
                return IdInfoActivity.this;
            }

            @Override
            public void onCropCancel() {
                ToastUtils.showShort(getSimpleActivity(), "操作被取消");
            }

            @Override
            public void onCropSuccess(@Nullable Uri resultUri) {
                if (resultUri != null) {
                    // The crop Uri is turned into a file path for both Glide and the compressor.
                    // Unlike the album flow, the upload starts before the preview loads, and only
                    // the portrait side uses centerCrop.
                    String path = FileUtils.getPath(getSimpleActivity(), resultUri);
                    if (position == 1) {
                        compressAndUploadIdZm(path);
                        RequestOptions options = new RequestOptions();
                        options.centerCrop();
                        Glide.with(IdInfoActivity.this).load(path).apply(options).into(iv_id_zm);
                        iv_id_zm.setBackground(null);
                    } else if (position == 2) {
                        compressAndUploadIdFm(path);
                        Glide.with(IdInfoActivity.this).load(path).into(iv_id_fm);
                        iv_id_fm.setBackground(null);
                    }
                    Log.i("TAG", "onCropSuccess: " + path);

                } else {
                    ToastUtils.showShort(getSimpleActivity(), "图片不存在");
                }

            }

            @Override
            public void onCropError(@NonNull String errorMsg) {
                ToastUtils.showShort(getSimpleActivity(), errorMsg);
                Log.i("TAG", "onGetMemberInfo: 3333" + errorMsg);
            }
        }).openCamera();
    }

    /**
     * Decodes the picture scaled to fit within 350x350, rewrites it as zm.jpg in the same folder
     * as the source, and uploads that file. Each call replaces any earlier zm.jpg. A file that
     * could not be written is not uploaded, and the user is told.
     */
    private void compressAndUploadIdZm(String path) {
        File images = new File(path);
        Bitmap bm = BitmapUtils.decodeBitmapFromFilePath(path, 350, 350);
        LogUtil.e(images.getParent());
        // The new file sits in the source picture's folder, so a crop at /a/b/crop.jpg produces
        // /a/b/zm.jpg. The distinct names zm and fm keep the two sides apart when both come from
        // the same folder.
        File pic = new File(images.getParent());
        File file = new File(pic, "zm" + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            try (FileOutputStream bos = new FileOutputStream(file)) {
                // At quality 100 the size reduction comes from the scaled decode, not from JPEG
                // compression. Try-with-resources closes the stream even when compress or flush
                // throws.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            }

        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort(this, "图片保存失败，请重试");
            return;
        }
        LogUtil.e(file.getAbsolutePath());
        // The upload gets the absolute path of the rewritten file and the token UserManager holds
        // at the moment of the call.
        mPresenter.uploadIdZm(file.getAbsolutePath(), UserManager.getInstance().getToken());
    }

    /**
     * Follows the same steps as compressAndUploadIdZm, but writes fm.jpg next to the source and
     * sends it with uploadIdFm. An earlier fm.jpg in that folder is replaced, and a write failure
     * shows the same message and skips the upload.
     */
    private void compressAndUploadIdFm(String path) {
        File images = new File(path);
        Bitmap bm = BitmapUtils.decodeBitmapFromFilePath(path, 350, 350);
        LogUtil.e(images.getParent());
        File pic = new File(images.getParent());
        File file = new File(pic, "fm" + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            try (FileOutputStream bos = new FileOutputStream(file)) {
                bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            }

        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort(this, "图片保存失败，请重试");
            return;
        }
        LogUtil.e(file.getAbsolutePath());
        mPresenter.uploadIdFm(file.getAbsolutePath(), UserManager.getInstance().getToken());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to SimpleRxGalleryFinal, so the camera and crop flow
        // opened in takePhoto can reach onCropSuccess, onCropCancel or onCropError.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_id_info;
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    /**
     * On result 1, the name and ID number returned by the server fill the fields and overwrite
     * anything typed; the user can still edit them before onNext. Any other result shows the
     * server message. The upload calls back on its own thread, so this runs on the main thread.
     */
    @Override
    public void onUploadZmSuccess(final IdBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A result of 1 expects getData() to be non-null. The log line below checks for
                // null data, so it also runs for failures.
                if (bean.getResult() == 1) {
                    String idNo = bean.getData().getIdNo();
                    String name = bean.getData().getName();
                    etTureName.setText(name);
                    etIdcard.setText(idNo);
                } else {
                    ToastUtils.showLong(IdInfoActivity.this, bean.getMessage());
                }
                Log.i("TAG", "onUploadZmSuccess: " + bean.getResult() + bean.getMessage() + (bean.getData() == null ? "" : bean.getData().getIdNo() + bean.getData().getName()));
            }
        });
    }

    /**
     * A failed emblem-side upload shows the server message.
     */
    @Override
    public void onUploadFmSuccess(int result, final String message) {
        // Success (1) has no visible effect; only the log below records it.
        if (result != 1) {
            Log.i("TAG", "onUploadFmSuccess: " + message);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLong(IdInfoActivity.this, message);
                }
            });
        }
        Log.i("TAG", "onUploadFmSuccess: " + result + message);
    }

    @Override
    public void onUploadFaceSuccess(int result, String message) {

    }

    @Override
    public void onUploadFaceFaield(String message) {

    }

    /**
     * An ID card upload that got no readable answer.
     */
    @Override
    public void onNetworkConnectFailed() {
        // runOnUiThread runs the toast at once when already on the main thread and posts it
        // otherwise, so callers on any thread work.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(IdInfoActivity.this, "上传失败，请重试");
            }
        });
    }

    @Override
    public void onTokenInvalidate() {

    }
}
