/*
 * Tests PreGateWayManager against a local GatewayStub server. startGetToken either runs the
 * pre-gateway request first or reuses the operator config already in PreConfigCache, then reports
 * through OnePassListener. The listener puts successes and errors into one blocking queue, and
 * next() waits on that queue. Before each test, setUp resets the shared PreConfigCache singleton,
 * sets the SIM operator to "46000" through Robolectric's TelephonyManager shadow, and starts the
 * gateway; tearDown stops it. The tests then vary the gateway's delay or raw reply and check the
 * token, the operator or the error code.
 */
package com.geetest.onepassv2.pregateway;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.geetest.onelogin.bean.PreConfig;
import com.geetest.onepassv2.bean.GopBean;
import com.geetest.onepassv2.cache.PreConfigCache;
import com.geetest.onepassv2.listener.OnePassListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import gateway.GatewayStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreGateWayManagerTest {
    private static final String PID = "pid-1";
    /**
     * The callbacks may run on other threads. The queue hands their results to the test thread,
     * and a test tells success from failure by the keys it reads.
     */
    private final BlockingQueue<JSONObject> results = new LinkedBlockingQueue<>();
    private final OnePassListener listener = new OnePassListener() {
        @Override
        public void onTokenSuccess(JSONObject result) {
            results.add(result);
        }

        @Override
        public void onTokenFail(JSONObject error) {
            results.add(error);
        }
    };
    private Application app;
    private GatewayStub gateway;
    private PreGateWayManager manager;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        setSim("46000");
        // The config lives in a singleton that outlives each test, so the id-key flag, the cached
        // operator and custom mode are cleared here. Without this, a test would see the operator
        // cached by an earlier one.
        PreConfig preConfig = PreConfigCache.getInstance().getPreConfig();
        preConfig.setHasIdKey(false);
        preConfig.setOperator(null);
        PreConfigCache.getInstance().setCustomMode(false);
        gateway = GatewayStub.start(PID, 0);
        manager = new PreGateWayManager(app);
    }

    @After
    public void tearDown() {
        gateway.stop();
    }

    private void setSim(String mccMnc) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(mccMnc);
    }

    private GopBean bean(String processId, int timeout) {
        return new GopBean(processId, "cust-1", gateway.getBaseUrl(), timeout);
    }

    private JSONObject next() throws InterruptedException {
        // With no result after 10 seconds, the assertion fails with "no result" rather than the
        // test hanging.
        JSONObject result = results.poll(10, TimeUnit.SECONDS);
        assertNotNull("no result", result);
        return result;
    }

    @Test
    public void tokenAfterPreConfigThenFromCachedConfig() throws Exception {
        // No operator is cached yet, so this call makes the pre-gateway request first; the token
        // comes back with 32 characters and "CM" as the operator for SIM "46000".
        manager.startGetToken(bean(PID, 3000), listener);
        JSONObject result = next();
        assertEquals(result.toString(), 32, result.getString("token").length());
        assertEquals("CM", result.getString("operator"));

        setSim("46001"); // the first valid operator stays cached
        manager.startGetToken(bean(PID, 3000), listener);
        assertEquals("CM", next().getString("operator"));
        // One pre-gateway call across both tokens shows that the second token used the cached
        // config.
        assertEquals(1, gateway.getPreGatewayCalls());
    }

    @Test
    public void customModeRequestIsSignedAndAnswered() throws Exception {
        PreConfigCache.getInstance().setCustomMode(true);
        manager.startGetToken(bean(PID, 3000), listener);
        assertEquals(32, next().getString("token").length());
    }

    @Test
    public void tokenWaitsForRunningPreConfig() throws Exception {
        // A 300 ms delay keeps the pre-config running when the token is asked for; the token waits
        // for it rather than making a second call, so the count stays at 1.
        gateway.setDelay(300);
        manager.startPreConfig(bean(PID, 3000));
        manager.startGetToken(bean(PID, 3000), listener);
        assertEquals(32, next().getString("token").length());
        assertEquals(1, gateway.getPreGatewayCalls());
    }

    @Test
    public void waitForRunningPreConfigTimesOut() throws Exception {
        // The 2000 ms delay is far longer than the 300 ms timeout, so waiting for the running
        // pre-config fails with -20200.
        gateway.setDelay(2000);
        manager.startPreConfig(bean(PID, 300));
        manager.startGetToken(bean(PID, 300), listener);
        assertEquals("-20200", next().getString("errorCode"));
    }

    @Test
    public void unknownOperatorIsReported() throws Exception {
        setSim("310260");
        manager.startGetToken(bean(PID, 3000), listener);
        // "310260" gives no known operator, so the error comes before any request: the gateway
        // counts 0 calls.
        assertEquals("-20203", next().getString("errorCode"));
        assertEquals(0, gateway.getPreGatewayCalls());
    }

    /** Each case on a new manager: a task that just reported is not yet marked finished. */
    @Test
    public void badPreGatewayRepliesAreReported() throws Exception {
        // An empty reply gives -30200, and a reply that is not encrypted gives -50100.
        gateway.setRawReply("");
        new PreGateWayManager(app).startGetToken(bean(PID, 3000), listener);
        assertEquals("-30200", next().getString("errorCode"));

        gateway.setRawReply("not encrypted");
        new PreGateWayManager(app).startGetToken(bean(PID, 3000), listener);
        assertEquals("-50100", next().getString("errorCode"));

        // With the raw reply cleared, a process id the gateway does not know is answered with
        // status 401, reported as -50101 with that status under "msg".
        gateway.setRawReply(null);
        new PreGateWayManager(app).startGetToken(bean("unknown", 3000), listener);
        JSONObject error = next();
        assertEquals("-50101", error.getString("errorCode"));
        assertEquals(401, error.getJSONObject("msg").getInt("status"));
    }
}
