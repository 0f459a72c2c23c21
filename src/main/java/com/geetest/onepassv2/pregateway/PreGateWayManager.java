/*
 * Runs a two-step flow to get a token: a pre-gateway configuration request, then a request sent to
 * the carrier. startPreConfig starts the configuration request early and attaches no callback.
 * startGetToken first settles which operator to use, then takes one of three paths. If the shared
 * PreConfigCache already holds keys, it contacts the carrier at once. If a configuration task is
 * still running, it waits for that task. Otherwise it starts a new configuration task whose
 * callback contacts the carrier. All tasks run on one cached pool, and the latest PreGateWayTask
 * is kept so a later call can check whether it has finished.
 */
package com.geetest.onepassv2.pregateway;

import android.content.Context;
import android.text.TextUtils;

import com.geetest.onelogin.bean.PreConfig;
import com.geetest.onelogin.utils.DebugLog;
import com.geetest.onelogin.utils.LogUtils;
import com.geetest.onelogin.utils.NetworkUtils;
import com.geetest.onelogin.utils.OperatorUtils;
import com.geetest.onelogin.utils.PermissionUtils;
import com.geetest.onelogin.utils.ThreadUtils;
import com.geetest.onepassv2.bean.GopBean;
import com.geetest.onepassv2.cache.PreConfigCache;
import com.geetest.onepassv2.listener.ErrorNotifier;
import com.geetest.onepassv2.listener.OnePassListener;
import com.geetest.onepassv2.listener.PreGateWayListener;
import com.geetest.onepassv2.operator.OperatorRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PreGateWayManager {
    /**
     * Holds the most recent carrier request; each sendToOperator call replaces it.
     */
    private OperatorRequest sender;
    private ExecutorService executor;
    private Context context;
    /**
     * Either start method replaces this with the newest configuration task, and startGetToken
     * reads its isFinished state to choose between waiting and starting over.
     */
    private PreGateWayTask preGateTask;
    private WaitPreGateWayTask tokenTask;

    public PreGateWayManager(Context context) {
        this.context = context;
        // A cached pool reuses idle threads or creates new ones instead of queueing, so a waiting
        // task and a configuration task submitted together each get their own thread.
        this.executor = Executors.newCachedThreadPool(ThreadUtils.newThreadFactory());
    }

    /**
     * Runs on the caller's thread when keys are already cached, or on a pool thread when a task's
     * onConfigReady callback invokes it.
     */
    private void sendToOperator(GopBean gopBean) {
        LogUtils.info("PreGateWay 请求成功, 开始向运营商发送请求.运营商为: " + gopBean.getOperator());
        sender = new OperatorRequest(gopBean, context);
        sender.start();
    }

    public void startPreConfig(GopBean gopBean){
        // Without a network this returns after logging, and no task is submitted.
        if (!NetworkUtils.isAvailable(context)) {
            LogUtils.error("Current network is unavailable");
            return;
        }

        DebugLog.print("startPreGetConfig gopBean=" + gopBean + " op=" + PreConfigCache.getInstance().getPreConfig().getOperator());
        // With a null listener a successful reply only fills the cache, and a later startGetToken
        // finds the keys there and goes straight to the carrier.
        preGateTask = new PreGateWayTask(context, gopBean, null);
        executor.submit(preGateTask);
    }

    public void startGetToken(final GopBean gopBean, OnePassListener listener) {
        // The listener is stored on the bean first, because the bean is what every error report
        // below is given.
        gopBean.setListener(listener);
        try {
            LogUtils.info("当前开启的权限状态:" + PermissionUtils.getStatus(context));
        } catch (Exception e) {
            // 权限状态仅用于日志输出，异常可忽略
        }

        // The SIM operator is put on the bean now and replaced further down by the configured
        // operator when one is set.
        String simOperator = OperatorUtils.getSimInfo(context).getOperator();
        gopBean.setOperator(simOperator);
        PreConfig preConfig = PreConfigCache.getInstance().getPreConfig();

        DebugLog.print("startGetToken oneLoginBean=" + gopBean + " op=" + preConfig.getOperator());

        // A configured operator takes priority. The SIM operator is checked only when none is
        // configured, and a valid one is saved into the shared config for later calls. For
        // example, an empty configured value with an invalid SIM value stops here with -20203, and
        // no request is made.
        String op = preConfig.getOperator();
        if (TextUtils.isEmpty(op)) {
            LogUtils.info("当前判断的运营商为：" + simOperator);
            if(TextUtils.isEmpty(simOperator) || !OperatorUtils.isValidOperator(simOperator)) {
                ErrorNotifier.notifyError("-20203", "Currently getting operators error:" + simOperator, gopBean);
                return;
            }
            preConfig.setOperator(simOperator);
            op = simOperator;
        }else{
            LogUtils.info("当前设置的运营商为：" + op);
        }
        gopBean.setOperator(op);
        int timeout = gopBean.getTimeout();

        DebugLog.print("startPreGateWay preGateWayTask=" + preGateTask + ", isHasIdKey=" + PreConfigCache.getInstance().getPreConfig().isHasIdKey());
        if(preGateTask != null){
            DebugLog.print("startPreGateWay isFinished=" + preGateTask.isFinished());
        }

        // There are three cases. With keys cached, the carrier is contacted now. With a task still
        // running, this call waits up to the bean's timeout. Otherwise, meaning there is no task
        // or a finished one left no keys, a fresh configuration task is started.
        if(PreConfigCache.getInstance().getPreConfig().isHasIdKey()) {
            DebugLog.print("startGetToken 1");
            /* 请求数据到运营商 */
            sendToOperator(gopBean);
        } else if(preGateTask !=null && !preGateTask.isFinished()){
            DebugLog.print("startGetToken 3");
            /* 预配置请求进行中，等待其完成后再请求运营商 */
            tokenTask = new WaitPreGateWayTask(gopBean, timeout, new PreGateWayListener() {
                @Override
                public void onConfigReady(final GopBean gopBean) {
                    sendToOperator(gopBean);
                }
            });

            executor.submit(tokenTask);
        }else {
            DebugLog.print("startGetToken 2");
            /* 重新请求预配置，完成后再请求运营商 */
            preGateTask = new PreGateWayTask(context, gopBean, new PreGateWayListener() {
                @Override
                public void onConfigReady(final GopBean gopBean) {
                    sendToOperator( gopBean);
                }
            });

            executor.submit(preGateTask);
        }
    }
}
