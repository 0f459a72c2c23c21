/*
 * Runs a face check with the camera, then uploads the result through IdInfoPresenter. Pressing
 * next first checks storage permission, then asks for camera and storage permission. Once those
 * are granted, SimpleRxGalleryFinal opens the camera and reports a cropped image back through a
 * listener, with onActivityResult forwarding the camera's results to it. The cropped image is
 * shrunk and saved as face.jpg. It is then uploaded along with the name and idNo from preferences
 * and the user's token. When the presenter reports result 1, BaseInfoActivity is opened.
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
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;
import cn.finalteam.rxgalleryfinal.utils.Logger;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.util.FileUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.common.utils.BitmapUtils;
import com.eldalor.siheyi.common.utils.LogUtil;
import com.eldalor.siheyi.common.utils.RXSPTool;
import com.eldalor.siheyi.common.utils.RxGalleryMyApi;
import com.eldalor.siheyi.common.utils.SimpleRxGalleryFinal;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.klr.bean.IdBean;
import com.eldalor.siheyi.klr.presenter.IdInfoPresenter;
import com.eldalor.siheyi.klr.view.IdInfoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Implements IdInfoView, so the presenter reports the face upload's outcome back through
 * onUploadFaceSuccess or onUploadFaceFaield.
 */
public class FaceActivity extends BaseMvpActivity<IdInfoView, IdInfoPresenter>
    implements IdInfoView {

  @BindView(R.id.iv_face) ImageView iv_face;
  /**
   * name and idNo are read from preferences just before each upload. They are not read at startup.
   */
  private String name;
  /**
   * result and message hold the outcome of the most recent face upload.
   */
  private int result;
  private String message;
  private String idNo;

  @OnClick(R.id.btn_next)
  public void onNext() {
    quanxian();
  }

  private void quanxian() {
    // Only read permission is checked here. If it is already granted, the flow goes straight to
    // changeId. Request code 200 must match the check in onRequestPermissionsResult.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(
          this, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
          200);
    } else {
      changeId();
    }
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Results for other request codes are ignored. An empty grantResults, as when the dialog is
    // dismissed, does nothing and shows no toast.
    if (requestCode == 200) {
      if (grantResults.length > 0) {
        // Only the first entry, the read permission, decides the outcome. The write permission
        // result is not examined.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          changeId();
        } else {
          ToastUtils.showShort(this, "未开启权限,请手动到设置去开启权限");
        }
      }
    }
  }

  @Override
  protected int setContentLayoutRes() {
    return R.layout.activity_face;
  }

  @Override
  protected void initData() {}

  @Override
  protected void initView() {}

  @Override
  protected IdInfoPresenter createPresenter() {
    return new IdInfoPresenter();
  }

  private void changeId() {
    // A second request that adds the camera. If it is granted, the camera opens. If it is denied,
    // a toast is shown and the flow stops until next is pressed again.
    AndPermission.with(FaceActivity.this)
        .permission(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
        .onGranted(
            new Action() {
              @Override
              public void onAction(List<String> permissions) {

                takePhoto();
              }
            })
        .onDenied(
            new Action() {
              @Override
              public void onAction(List<String> permissions) {
                ToastUtils.showShort(FaceActivity.this, "权限拒绝");
              }
            })
        .start();
  }

  // 从相册选择
  private void chooseFromAlbum() {
    RxGalleryMyApi.getInstance(this)
        .openGalleryRadioImgDefault(
            new RxBusResultDisposable<ImageRadioResultEvent>() {
              @Override
              protected void onEvent(ImageRadioResultEvent imageMultipleResultEvent)
                  throws Exception {
                //图片选择回调
                Logger.i("只要选择图片就会触发");
              }
            })
        .onCropImageResult(
            new IRadioImageCheckedListener() {
              @Override
              public void cropAfter(Object t) {
                //裁剪结果
                File file = (File) t;
                Glide.with(FaceActivity.this).load(file).into(iv_face);
                iv_face.setBackground(null);
                compressAndUploadHeadImg(file.getAbsolutePath());
                Logger.i("裁剪完成");
              }

              @Override
              public boolean isActivityFinish() {
                //true关闭RxGalleryActivity,false不关闭
                Logger.i("返回false不关闭，返回true则为关闭");
                return true;
              }
            });
  }

  private void takePhoto() {

    // The crop listener's callbacks are the only route from the camera back to this activity.
    // getSimpleActivity supplies the activity they use for toasts.
    SimpleRxGalleryFinal.get()
        .init(
            new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
              @Override
              @NonNull
              public Activity getSimpleActivity() {
                return FaceActivity.this;
              }

              @Override
              public void onCropCancel() {

                ToastUtils.showShort(getSimpleActivity(), "操作被取消");
              }

              @Override
              public void onCropSuccess(@Nullable Uri uri) {
                // A null uri means there is no image. A toast is shown and nothing is uploaded.
                if (uri == null) {
                  ToastUtils.showShort(getSimpleActivity(), "图片不存在");
                  return;
                }
                // Turns the content uri into a file path, because compressAndUploadHeadImg works
                // on a path.
                String avatarPath = FileUtils.getPath(getSimpleActivity(), uri);

                // The upload starts before the preview is loaded, and both use the same path.
                compressAndUploadHeadImg(avatarPath);
                Glide.with(FaceActivity.this).load(avatarPath).into(iv_face);
                iv_face.setBackground(null);
              }

              @Override
              public void onCropError(@NonNull String errorMsg) {
                ToastUtils.showShort(getSimpleActivity(), errorMsg);
                Log.i("TAG", "onGetMemberInfo: 3333" + errorMsg);
              }
            })
        .openCamera();
  }

  /**
   * 压缩头像并上传
   */
  private void compressAndUploadHeadImg(String imgPath) {
    File oldFile = new File(imgPath);
    // Decodes a reduced bitmap through BitmapUtils, passing 100 and 100 as the size arguments.
    Bitmap reduceBitmap = BitmapUtils.decodeBitmapFromFilePath(imgPath, 100, 100);
    // 获得项目下的图片存储的文件件
    LogUtil.e(oldFile.getParent());
    File dirs = new File(oldFile.getParent());
    // face.jpg is written in the source image's own folder. Any earlier face.jpg there is deleted
    // first, so each upload sends the latest capture.
    File file1 = new File(dirs, "face.jpg");
    if (file1.exists()) {
      file1.delete();
    }
    try {
      file1.createNewFile();
      // try-with-resources closes the stream even if compress throws. The JPEG quality is 100, so
      // only the reduced dimensions shrink the file.
      try (FileOutputStream fos = new FileOutputStream(file1)) {
        reduceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.flush();
      }
    } catch (IOException e) {
      e.printStackTrace();
      // A file that could not be written is not uploaded.
      ToastUtils.showShort(this, "图片保存失败，请重试");
      return;
    }
    LogUtil.e(file1.getAbsolutePath());
    // 开始上传
    this.name = RXSPTool.getString(this, "name");
    this.idNo = RXSPTool.getString(this, "idNo");
    mPresenter.uploadIdFace(
        file1.getAbsolutePath(), name, idNo, UserManager.getInstance().getToken());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is passed, with its request code, to SimpleRxGalleryFinal, which opened the
    // camera.
    SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void showLoadingView() {}

  @Override
  public void hideLoadingView() {}

  @Override
  public void onNetworkConnectFailed() {}

  @Override
  public void onTokenInvalidate() {}

  @Override
  public void onUploadZmSuccess(IdBean zmBean) {}

  @Override
  public void onUploadFmSuccess(int code, String message) {}

  @Override
  public void onUploadFaceSuccess(int result, String message) {
    this.result = result;
    this.message = message;
    Log.i("TAG", "onUploadFaceSuccess: " + result + message);
    // Only result 1 moves on to BaseInfoActivity. Any other result is only logged, and the user
    // gets no message.
    if (result == 1) {
      startActivity(new Intent(this, BaseInfoActivity.class));
      // The stored name and idNo are overwritten once the face check has passed.
      RXSPTool.putString(this, "name", "");
      RXSPTool.putString(this, "idNo", "");
    }
  }

  @Override
  public void onUploadFaceFaield(String message) {
    // The upload calls back on its own thread, so the Toast is shown on the main thread.
    runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            Toast.makeText(FaceActivity.this, "很抱歉，人像识别失败，请本人验证！", Toast.LENGTH_SHORT).show();
          }
        });
  }
  @OnClick(R.id.iv_face)
  public void changeFace() {}
}
