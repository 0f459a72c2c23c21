/*
 * Uploads the photos for an ID check, the two sides of an ID card and a face photo, each on its
 * own new thread, and reports the outcome to an IdInfoView. Each method builds a form-field map
 * with the token and fixed client, package and version values. It then hands the file and map to
 * UploadUtils.uploadFile, using a URL built from RetrofitHelper's base URL, and parses the
 * returned string. The two card sides share one endpoint and differ only in the type field. The
 * face upload uses another endpoint and adds the name and ID number. View callbacks are called
 * from the worker thread, not from the thread that called the method.
 */
package com.eldalor.siheyi.klr.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.common.utils.UploadUtils;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.klr.bean.FaceBean;
import com.eldalor.siheyi.klr.bean.IdBean;
import com.eldalor.siheyi.klr.view.IdInfoView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IdInfoPresenter extends BasePresenter<IdInfoView> {


    public IdInfoPresenter() {
    }

    //上传身份证正面
    public void uploadIdZm(String filesrc, final String token) {
        // A thread is started per call because uploadFile hands back the reply string directly;
        // two quick calls run in parallel with no order between their callbacks.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //接口地址
                String RequestURL = RetrofitHelper.getBaseUrl() + "api.php/Upload/Upload/UplodeIdcard";
                //参数
                Map<String, String> params = new HashMap<>();
                params.put("token", token);
                params.put("client", "android");
                params.put("package", "com.eldalor.siheyi");
                params.put("ver", "1.1.0");
                // type 1 marks the front side; uploadIdFm sends 2 to the same URL for the back.
                params.put("type", "1");
                //传递的文件
                File file = new File(filesrc);

                //上传
                String result = UploadUtils.uploadFile(file, RequestURL, params);
                Log.e("upload", "uploadImageZm: " + params + result);

                //解析json
                Gson gson = new Gson();
                // Gson returns null for a null or empty result, which covers a failed upload;
                // an answer that is not JSON counts as failed too.
                IdBean idBean = null;
                try {
                    idBean = gson.fromJson(result, IdBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (idBean == null) {
                    Log.i("TAG", "run: 身份证上传失败");
                    mView.onNetworkConnectFailed();
                    return;
                }
                //上传成功
                if (idBean.getResult() == 1) {
                    String idNo = idBean.getData().getIdNo();
                    String name = idBean.getData().getName();
                    Log.i("TAG", "zm: 正面" + idBean.getResult() + "," + idNo + name);
                } else {
                    Log.i("TAG", "run: 身份证上传失败" + idBean.getMessage());
                }
                // onUploadZmSuccess is called for any parsed reply, whatever its result, so the
                // view has to check the bean's result itself.
                mView.onUploadZmSuccess(idBean);


            }
        }).start();
    }

    //上传身份证反面
    public void uploadIdFm(String filesrc, final String token) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //接口地址
                String RequestURL = RetrofitHelper.getBaseUrl() + "api.php/Upload/Upload/UplodeIdcard";
                //参数
                Map<String, String> params = new HashMap<>();
                params.put("token", token);
                params.put("client", "android");
                params.put("package", "com.eldalor.siheyi");
                params.put("ver", "1.1.0");
                params.put("type", "2");
                //传递的文件
                File file = new File(filesrc);
                //上传
                String result = UploadUtils.uploadFile(file, RequestURL, params);
                Log.e("upload", "uploadImageFm: " + params + result);

                // Unlike the other uploads, this one parses with JSONObject; a failure reply carries
                // no path or filepath, and an answer that is not JSON reaches the view as failed.
                if (result != null) {
                    try {
                        JSONObject jsonobject = new JSONObject(result);
                        // getInt and getString throw JSONException when result or message is
                        // missing, which lands in the catch and reports a network failure.
                        // optString gives an empty string for a missing path or filepath.
                        int resultCode = jsonobject.getInt("result");
                        String message = jsonobject.getString("message");
                        String path = jsonobject.optString("path");
                        String filepath = jsonobject.optString("filepath");
                        Log.e("upload", "fm: " + path);
                        Log.e("upload", "fm: " + filepath);
                        // resultCode is passed on unchecked, so onUploadFmSuccess also receives
                        // failure codes along with their message.
                        mView.onUploadFmSuccess(resultCode, message);

                    } catch (
                            JSONException e)

                    {
                        e.printStackTrace();
                        mView.onNetworkConnectFailed();
                    }
                } else

                {
                    Log.e("upload", "uploadImage: 身份证反面上传失败");
                    mView.onNetworkConnectFailed();
                }

            }
        }).

                start();

    }

    //上传人脸照片
    public void uploadIdFace(String filesrc, final String name, final String idNo, final String token) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //接口地址
                String RequestURL = RetrofitHelper.getBaseUrl() + "api.php/Upload/Upload/UplodePortrait";
                //参数
                Map<String, String> params = new HashMap<>();

                params.put("token", token);
                params.put("client", "android");
                params.put("package", "com.eldalor.siheyi");
                params.put("ver", "1.1.0");
                params.put("trueName", name);
                // The name and ID number go as plain form fields beside the file; nothing here
                // checks that they are non-empty.
                params.put("identityCardNo", idNo);
                //传递的文件
                File file = new File(filesrc);
                String result = UploadUtils.uploadFile(file, RequestURL, params);
                Log.e("upload", "Face: " + params + result);

                //解析json
                Gson gson = new Gson();
                // A null result, or one that is not JSON, means the upload failed; the view is told.
                FaceBean faceBean = null;
                try {
                    faceBean = gson.fromJson(result, FaceBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (faceBean == null) {
                    Log.i("TAG", "run: face");
                    // A null message tells the view that no parseable reply came back, as distinct
                    // from a server message on a failed result.
                    mView.onUploadFaceFaield(null);
                    return;
                }
                //上传成功
                if (faceBean.getResult() == 1) {
                    int resultCode = faceBean.getResult();
                    String message = faceBean.getMessage();
                    Log.i("TAG", "face:" + resultCode + message);

                    // Only result 1 reaches onUploadFaceSuccess, unlike the card uploads, whose
                    // callbacks fire for any parsed reply.
                    mView.onUploadFaceSuccess(resultCode, message);

                } else {
                    Log.i("TAG", "run: face" + faceBean.getMessage());
                    mView.onUploadFaceFaield(faceBean.getMessage());
                }


            }
        }).start();

    }


}
