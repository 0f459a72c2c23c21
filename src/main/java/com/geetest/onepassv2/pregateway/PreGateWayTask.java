/*
 * Performs the pre-gateway step on a pool thread. When the shared PreConfig has no keys, it builds
 * a JSON parameter object, encrypts it with the bean's random value and posts it. It then decrypts
 * the reply and stores per-operator configs in PreConfigCache. run decides whether a request is
 * needed, sendPreGateRequest builds and sends it, and onPreGateResult hands the reply to
 * handleResponse and calls the listener once keys exist. The finished and cancelled flags are
 * volatile so other threads polling isFinished see current values.
 */
package com.geetest.onepassv2.pregateway;

import android.content.Context;
import android.text.TextUtils;

import com.geetest.onelogin.bean.CustOperatorConfig;
import com.geetest.onelogin.bean.OperatorConfig;
import com.geetest.onelogin.bean.PreConfig;
import com.geetest.onelogin.risk.RiskInfo;
import com.geetest.onelogin.security.crypto.CipherUtils;
import com.geetest.onelogin.security.crypto.SignUtils;
import com.geetest.onelogin.task.CancelableTask;
import com.geetest.onelogin.utils.DateUtils;
import com.geetest.onelogin.utils.DebugLog;
import com.geetest.onelogin.utils.ExceptionUtils;
import com.geetest.onelogin.utils.HeaderUtils;
import com.geetest.onelogin.utils.KeyUtils;
import com.geetest.onelogin.utils.LogUtils;
import com.geetest.onelogin.utils.OperatorUtils;
import com.geetest.onelogin.utils.TimeTracker;
import com.geetest.onelogin.utils.UrlUtils;
import com.geetest.onepassv2.bean.GopBean;
import com.geetest.onepassv2.cache.PreConfigCache;
import com.geetest.onepassv2.crypto.SaltCipher;
import com.geetest.onepassv2.http.HttpUtils;
import com.geetest.onepassv2.listener.ErrorNotifier;
import com.geetest.onepassv2.listener.PreGateWayListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PreGateWayTask implements CancelableTask, Runnable{
    /**
     * Starts false, so a task that is built or queued but not yet run already counts as in
     * progress to callers checking isFinished.
     */
    private volatile boolean finished = false;
    private volatile boolean cancelled = false;
    private Context context;
    private GopBean gopBean;
    private PreGateWayListener listener;
    /**
     * Written in run and read in onPreGateResult, both on the thread running the task.
     */
    private boolean needConfig;

    public PreGateWayTask(Context context, GopBean bean, PreGateWayListener listener) {
        this.context = context;
        this.gopBean = bean;
        this.listener = listener;
    }

    /**
     * 解析配置信息
     */
    private OperatorConfig parseConfig(String op, JSONObject data) {
        // Each getString throws on a missing key. The exception is logged and the config is
        // returned holding only the fields set before the failure, with the operator always set
        // first.
        OperatorConfig config = new OperatorConfig();
        try {
            config.setOperator(op);
            config.setTokenId(data.getString("get_token_id").trim());
            config.setTokenKey(data.getString("get_token_key").trim());
            config.setUrl(data.getString("url").trim());
        } catch (Exception e) {
            ExceptionUtils.print(e);
        }
        return config;
    }

    /**
     * 解析配置信息
     */
    private CustOperatorConfig parseCustConfig(String op, JSONObject data) {
        // Works like parseConfig but also reads get_token_custid before url, so a missing custid
        // leaves url unset as well.
        CustOperatorConfig config = new CustOperatorConfig();
        try {
            config.setOperator(op);
            config.setTokenId(data.getString("get_token_id").trim());
            config.setTokenKey(data.getString("get_token_key").trim());
            config.setCustId(data.getString("get_token_custid").trim());
            config.setUrl(data.getString("url").trim());
        } catch (Exception e) {
            ExceptionUtils.print(e);
        }
        return config;
    }

    /**
     * 构建 pre_gateway 的参数
     */
    public String buildSaltParams() {
        JSONObject opSalt = new JSONObject();
        try{
            // The bean's sdk operator is the configured one when present, otherwise the one
            // detected from the device.
            PreConfig preConfig = PreConfigCache.getInstance().getPreConfig();
            if(TextUtils.isEmpty(preConfig.getOperator())){
                String operator = OperatorUtils.getOperator(context);
                gopBean.setSdkOperator(operator);
            } else {
                gopBean.setSdkOperator(preConfig.getOperator());
            }
            opSalt.put("sdk_operator", gopBean.getSdkOperator());
            String idKey;
            Object idValue;
            // Custom mode sends only the custom id under custom_id. The default mode adds custom,
            // process_id and clienttype, and puts collected risk information under risk_info.
            if(PreConfigCache.getInstance().isCustomMode()){
                idKey = "custom_id";
                idValue = gopBean.getCustomId();
            } else {
                opSalt.put("custom", gopBean.getCustomId());
                opSalt.put("process_id", gopBean.getProcessId());
                opSalt.put("clienttype", "1");
                idKey = "risk_info";
                idValue = RiskInfo.collect(context);
            }
            opSalt.put(idKey, idValue);

            String clientTime = DateUtils.format(System.currentTimeMillis());
            // The same formatted time is also kept on the bean for later use.
            gopBean.setClientTime(clientTime);
            opSalt.put("clienttime", clientTime);

            opSalt.put("sdk", "2.5.3.2");
        } catch (Exception e) {
            // After a failure the fields added so far are still returned, so the request goes out
            // with a partial object.
            LogUtils.error("pre_gateway opSalt 构造错误: " + e.toString());
        }
        DebugLog.print("pre_gateway 接口 opSalt 参数:" + opSalt);
        return opSalt.toString();
    }

    /**
     * 加密
     */
    public String encryptSalt(String plain) {
        // handleResponse decrypts the reply with the same gopBean random value used here.
        if(PreConfigCache.getInstance().isCustomMode()){
            return SaltCipher.encryptCustom(plain, gopBean.getRandom());
        }
        return SaltCipher.encrypt(plain, gopBean.getRandom());
    }

    /**
     * 方法取消任务
     */
    @Override
    public void cancel() {
        // Also marks the task finished so isFinished turns true at once. A run that has not
        // started returns immediately, and one already in flight discards its result in
        // onPreGateResult.
        this.cancelled = true;
        setFinished();
    }

    /**
     * pre_gateway 请求完成后调用的函数
     */
    protected void onPreGateResult(String response) {

        if(isCancelled()){
            LogUtils.info("请求被关闭");
            finished = true;
            return;
        }

        // Parsing happens only when a request was made; when keys were already cached, response is
        // null.
        if(needConfig) {
            handleResponse(response);
        }

        DebugLog.print("GOPPreGateWayTask onPostExecute isHasIdKey=" + PreConfigCache.getInstance().getPreConfig().isHasIdKey());
        TimeTracker.getInstance().mark("PRE_GATE_WAY:O");
        // The listener fires only when keys exist after handling. On every error path in
        // handleResponse there is no callback, because the error was reported through
        // ErrorNotifier instead.
        if(PreConfigCache.getInstance().getPreConfig().isHasIdKey()){
            if(listener != null){
                listener.onConfigReady(gopBean);
            }
        }
        // Set only after the listener returns, so isFinished becomes true after the carrier
        // request has been started.
        finished = true;
    }

    /**
     * 发送 pre_gateway 请求
     */
    public String sendPreGateRequest() {

        /* 构建请求的参数 */
        String encryptSalt = encryptSalt(buildSaltParams());
        JSONObject requestParams = new JSONObject();
        String url = gopBean.getBaseUrl();
        try {
            requestParams.put("opsalt", encryptSalt);
            /* 接口 pre_gateway 的url路径 */
            if(PreConfigCache.getInstance().isCustomMode()){
                url = UrlUtils.join(url, "/pre_gateway");
                // Whole seconds, so 12345 ms gives "12".
                String timestamp = "" + (System.currentTimeMillis() / 1000);
                String processId = gopBean.getProcessId();
                // The signed text joins, with no separators and in this order: custom id, "1",
                // process id, timestamp, the sdk value and the encrypted salt. The signing key
                // comes from the process id, and the same clienttype, sdk, timestamp and
                // process_id values are also put into the request.
                String sign = SignUtils.sign(gopBean.getCustomId() +
                        "1" +
                        processId +
                        timestamp +
                        "2.5.3.2" +
                        encryptSalt, KeyUtils.getSignKey(processId));

                requestParams.put("clienttype", "1");
                requestParams.put("sdk", "2.5.3.2");
                requestParams.put("timestamp", timestamp);
                requestParams.put("process_id", processId);
                requestParams.put("sign", sign);
            }else{
                url = UrlUtils.join(url, "/v2.0/pre_gateway");
            }
        } catch (JSONException e) {
            LogUtils.error("pre_gateway JSON 构造错误: " + e.toString());
        }
        LogUtils.info("pre_gateway 的构造参数为:" + requestParams.toString());
        // Headers are computed from the complete JSON text that is sent as the body.
        LogUtils.info("pre_gateway 开始请求");
        /* 发起 pre_gateway 请求 */
        return HttpUtils.request(url, requestParams, null, HeaderUtils.getHeaders(context, requestParams.toString()), gopBean.getTimeout());
    }

    /**
     * 处理 pre_gateway 返回结果
     */
    public void handleResponse(String response) {

        // An empty reply is reported as -30200, and a reply that decrypts to empty as -50100.
        if (TextUtils.isEmpty(response)) {
            LogUtils.error("pre_gateway 请求错误");
            ErrorNotifier.notifyError("-30200", "pre_gateway request error", gopBean);
            return;
        }
        DebugLog.print("pre_gateway result=" + response);

        /* 对key value进行解密 */
        String pre_gateway = CipherUtils.decrypt(response, gopBean.getRandom());
        if (TextUtils.isEmpty(pre_gateway)) {
            LogUtils.error("pre_gateway 接口返回值解密错误: " + response);
            ErrorNotifier.notifyError("-50100", "pre_gateway interface return value decryption error: " + response, gopBean);
            return;
        }
        LogUtils.info("pre_gateway 请求完成");
        /* 解析返回值 pre_gateway 的配置 */
        try {
            /* 返回值是否存在，以及返回值是否完整 */
            JSONObject jsonObject = new JSONObject(pre_gateway);
            // Only status 200 fills the cache; any other status reports -50101 along with the
            // decrypted JSON.
            if (jsonObject.getInt("status") == 200) {

                String cmChannel;
                // A missing or empty cm_channel falls back to "cm". The value is lower-cased, so
                // "CMSS" also selects the cmss branch.
                if (jsonObject.has("cm_channel")) {
                    cmChannel = jsonObject.getString("cm_channel");
                } else {
                    cmChannel = null;
                }
                if (!TextUtils.isEmpty(cmChannel)) {
                    cmChannel = cmChannel.toLowerCase();
                } else {
                    cmChannel = "cm";
                }

                /* 获取CM,CU,CT的三组配置 */
                PreConfig preConfig = PreConfigCache.getInstance().getPreConfig();
                // getJSONObject throws when a section is missing, which jumps to the catch before
                // hasIdKey is set, though sections stored before that stay in the cache.
                preConfig.putConfig("cm", parseConfig("CM", jsonObject.getJSONObject("cm")));
                preConfig.putConfig("cu", parseConfig("CU", jsonObject.getJSONObject("cu")));
                preConfig.putConfig("ct", parseConfig("CT", jsonObject.getJSONObject("ct")));
                if("cmss".equals(cmChannel)){
                    preConfig.putConfig("cmss", parseCustConfig("CMSS", jsonObject.getJSONObject("cmss")));
                    preConfig.setCmChannel(cmChannel);
                } else{
                    preConfig.setCmChannel("cm");
                }
                // Set only after every section has parsed. This flag is what run, onPreGateResult
                // and the manager check to skip the request.
                preConfig.setHasIdKey(true);
                LogUtils.info ("pre_gateway 获取配置完成");
            } else {
                LogUtils.error("pre_gateway 接口返回错误: " + pre_gateway);
                ErrorNotifier.notifyErrorJson("-50101", jsonObject, gopBean);
            }
        } catch (Exception e) {
            LogUtils.error("pre_gateway 接口返回值异常, 错误信息为: " + e.toString());
            // The catch reports -50101 with the decrypted text parsed as JSON when possible, and
            // otherwise as a plain string.
            try {
                ErrorNotifier.notifyErrorJson("-50101", new JSONObject(pre_gateway), gopBean);
            } catch (JSONException e1) {
                ErrorNotifier.notifyError("-50101", pre_gateway, gopBean);
            }
        }
    }


    @Override
    public boolean isFinished() {
        return this.finished;
    }

    protected void setFinished() {
        this.finished = true;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }


    @Override
    public void run() {
        // A task cancelled before it starts neither sends a request nor calls the listener, and
        // cancel has already marked it finished.
        if(isCancelled()){
            return;
        }

        // Cleared at the start of each run, so a task run again after finishing counts as in
        // progress until its result is handled.
        finished = false;
        // Decided when the task runs, not when it is built, so a task that starts after another
        // has stored the keys skips the request and goes straight to the callback.
        needConfig = !PreConfigCache.getInstance().getPreConfig().isHasIdKey();
        TimeTracker.getInstance().mark("PRE_GATE_WAY:G");
        onPreGateResult(needConfig ? sendPreGateRequest() : null);
    }
}
