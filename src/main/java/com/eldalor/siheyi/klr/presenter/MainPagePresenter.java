/*
 * Loads what a MainPageView needs: member info, the module list, the new-message flag and an
 * update check. The member, module and message methods each wrap the caller's token with fixed
 * client, package and version fields into a JSON body. checkUpdate instead passes its values as
 * service arguments and compares the server's version with the installed one through isNewer.
 * Replies are handled in addTask callbacks. requestMemberInfo fires two requests with one body:
 * one shows the data, and a non-1 result on the other marks the token as invalid.
 */
package com.eldalor.siheyi.klr.presenter;

import android.util.Log;

import com.eldalor.siheyi.common.base.BasePresenter;
import com.eldalor.siheyi.common.utils.AppUtils;
import com.eldalor.siheyi.jinrirong.MyApplication;
import com.eldalor.siheyi.jinrirong.config.RetrofitHelper;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.ModuleBean;
import com.eldalor.siheyi.jinrirong.model.NewMessageBean;
import com.eldalor.siheyi.jinrirong.model.UpdateBean;
import com.eldalor.siheyi.klr.view.MainPageView;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MainPagePresenter extends BasePresenter<MainPageView> {
    public void requestMemberInfo(String token) {
        JSONObject object = new JSONObject();
        try {
            object.put("client", "android");
            object.put("package", "com.eldalor.siheyi");
            object.put("ver", "1.1.0");
            object.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        addTask(RetrofitHelper.getInstance().getService().requestMemberInfo(body), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> respond) throws Exception {
                mView.hideLoadingView();
                mView.showMineData(respond);
            }
        });
        // The same body is reused for a second endpoint whose reply only matters on failure. Any
        // result other than 1 calls onTokenInvalidate, and a success leaves the view untouched.
        addTask(RetrofitHelper.getInstance().getService().requestMemberInfo2(body), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                if (respond.result != 1) {
                    getView().onTokenInvalidate();
                }
            }
        });
    }

    public void requestModuleInfo(String token) {
        JSONObject object = new JSONObject();
        try {
            object.put("client", "android");
            object.put("package", "com.eldalor.siheyi");
            object.put("ver", "1.1.0");
            object.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        addTask(RetrofitHelper.getInstance().getService().requestMemberModule(body), new Consumer<HttpRespond<List<ModuleBean>>>() {
            @Override
            public void accept(HttpRespond<List<ModuleBean>> respond) throws Exception {
                mView.hideLoadingView();
                // The whole HttpRespond is passed on, leaving the check of its result to the view.
                mView.showModule(respond);
            }
        });
    }

    public void getMessageFlag(String token) {
        JSONObject object = new JSONObject();
        try {
            object.put("client", "android");
            object.put("package", "com.eldalor.siheyi");
            object.put("ver", "1.1.0");
            object.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        addTask(RetrofitHelper.getInstance().getService().newMessage(body), new Consumer<HttpRespond<NewMessageBean>>() {
            @Override
            public void accept(HttpRespond<NewMessageBean> respond) throws Exception {
                getView().onNewMessage(respond);
            }
        });
    }

    public void checkUpdate() {
        mView.showLoadingView();
        // The service arguments here run client, version, package, then a fixed upload string;
        // swapping version and package would send the wrong values.
        addTask(RetrofitHelper.getInstance().getService().checkUpdate("android", "1.1.0", "com.eldalor.siheyi", "upload"), new Consumer<HttpRespond<UpdateBean>>() {
            @Override
            public void accept(HttpRespond<UpdateBean> respond) {
                // A failure reply may carry no data.
                Log.i("TAG", "accept: "+respond.result+respond.message+(respond.data == null ? "" : respond.data.getVer()+","+respond.data.getIsForced()+respond.data.getUrl()));

                // Versions are compared number by number, so 1.10 is above 1.9.9.
                if (respond.result == 1 && isNewer(respond.data.getVer(), AppUtils.getVersionName(MyApplication.getContext()))) {
                    getView().onGetUpdate(respond.data);
                }
            }
        });
    }

    /**
     * True when ver is above installed, compared number by number; a missing number counts as 0.
     */
    private static boolean isNewer(String ver, String installed) {
        // Each part is read with Integer.parseInt, so a part that is not a plain integer, such as
        // 2-beta, throws NumberFormatException out of the callback.
        String[] a = ver.split("\\.");
        String[] b = installed.split("\\.");
        // Worked through: ver 1.1.1 against installed 1.1 gives a=[1,1,1] and b=[1,1]. Parts 0 and
        // 1 match, and part 2 compares 1 with the padded 0, so the method returns true.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        // Every part equal, including parts that exist only as zero padding, means not newer.
        return false;
    }
}
