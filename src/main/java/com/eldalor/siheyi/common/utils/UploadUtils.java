/*
 * Builds one multipart form from the given text fields followed by the file as the "file" part. It
 * posts the form synchronously with OkHttp and returns the reply body as text.
 */
package com.eldalor.siheyi.common.utils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a file with its form fields as multipart/form-data; called off the main thread.
 */
public class UploadUtils {
    /**
     * @return the answer's body, or null when the request fails
     */
    public static String uploadFile(File file, String requestUrl, Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        Request request = new Request.Builder().url(requestUrl).post(builder.build()).build();
        // execute blocks until the server answers, and try-with-resources closes the response so
        // its connection is released. A non-2xx reply still returns its body.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body() == null ? null : response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
