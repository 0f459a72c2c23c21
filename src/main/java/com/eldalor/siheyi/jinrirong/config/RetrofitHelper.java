/*
 * Lazily builds one shared ApiService over an OkHttp client that has a 15-second connect timeout
 * and a 30-second read timeout. getInstance is synchronized, so concurrent first calls still build
 * only one instance.
 */
package com.eldalor.siheyi.jinrirong.config;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the one Retrofit client of the app. The server is https://server.example/ unless the
 * JVM property siheyi.api names another base URL.
 */
public class RetrofitHelper {
    private static RetrofitHelper sInstance;
    private final ApiService mService;

    private RetrofitHelper() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // The scalars converter is added first so String replies stay raw text; for any other type
        // it declines, and Gson parses the JSON.
        mService = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static String getBaseUrl() {
        // Read on every call, but the service keeps the value it was built with, so setting the
        // property later changes only what this method returns. Retrofit requires the value to end
        // in a slash.
        return System.getProperty("siheyi.api", "https://server.example/");
    }

    public static synchronized RetrofitHelper getInstance() {
        if (sInstance == null) {
            sInstance = new RetrofitHelper();
        }
        return sInstance;
    }

    public ApiService getService() {
        return mService;
    }
}
