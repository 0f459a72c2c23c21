/*
 * Sends one HTTP request with an optional JSON body and returns the reply text, turning every
 * failure into null so callers test one value. The connection is set up with method, timeouts and
 * headers, then the body is written, the status is checked and the reply is read. An exception
 * from any of these steps lands in the single catch, and the finally disconnects whether the call
 * succeeded or not.
 */
package com.geetest.onepassv2.http;

import com.geetest.onelogin.utils.LogUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpUtils {

    /**
     * Sends the params as a JSON body.
     *
     * @param method  the HTTP method, null for POST
     * @param timeout connect and read timeout in milliseconds
     * @return the reply body, or null on a network error or a status other than 200
     */
    public static String request(String url, JSONObject params, String method, Map<String, String> headers, int timeout) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // A null method means POST, which is how OperatorRequest calls it.
            conn.setRequestMethod(method == null ? "POST" : method);
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            if (params != null) {
                // Output has to be enabled before getOutputStream is requested; with null params
                // nothing is written and no body is sent.
                conn.setDoOutput(true);
                OutputStream out = conn.getOutputStream();
                out.write(params.toString().getBytes("UTF-8"));
                out.close();
            }
            // Any status but 200, including other 2xx codes such as 201, is logged and returns
            // null.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LogUtils.error("http " + conn.getResponseCode() + " " + url);
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads in 4096-byte chunks until read returns -1, then decodes the whole buffer as
            // UTF-8 at once, so a multibyte character split across two chunks still decodes
            // intact.
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (Exception e) {
            LogUtils.error("http error " + url + ": " + e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
