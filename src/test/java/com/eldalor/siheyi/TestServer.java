package com.eldalor.siheyi;

import android.support.v4.content.FileProvider;

import com.geetest.onepassv2.cache.PreConfigCache;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import server.StubServer;

/**
 * One stand-in server for the tests, with siheyi.api pointed at it and RxJava made synchronous.
 */
public final class TestServer {
    private static StubServer sServer;

    public static synchronized StubServer get() throws IOException {
        if (sServer == null) {
            sServer = StubServer.start(0);
        }
        // each Robolectric sandbox has its own server, and the property is the JVM's
        System.setProperty("siheyi.api", sServer.baseUrl());
        forgetFileProviderRoots();
        // the one-tap operator and keys another test's gateway left behind
        PreConfigCache.getInstance().getPreConfig().setOperator(null);
        PreConfigCache.getInstance().getPreConfig().setHasIdKey(false);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        return sServer;
    }

    /**
     * FileProvider keeps the roots of the first test's (temporary) folders; each test has its own.
     */
    private static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A view of the given type that keeps the arguments of the last call to each method.
     */
    public static <V> V recorder(Class<V> type, Map<String, Object[]> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    calls.put(method.getName(), args == null ? new Object[0] : args);
                    return null;
                }));
    }

    public static Map<String, Object[]> calls() {
        return new HashMap<>();
    }
}
