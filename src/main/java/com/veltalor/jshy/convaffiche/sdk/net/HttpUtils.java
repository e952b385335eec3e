/*
 * Synchronous HTTP POST helper whose outcome is wrapped in an HttpResult rather than thrown. post
 * first checks connectivity through NetworkUtils. If the device is online, it encodes the map with
 * ParamEncoder, opens an HttpURLConnection with five-second connect and read timeouts, writes the
 * body and reads the reply. A 200 reply gives HTTP_OK with the response text as body. Any other
 * status, or any exception, gives HTTP_ERROR with a message and a null body. The connection is
 * disconnected on every path once opened. It blocks, so HttpTask calls it from a background
 * thread.
 */
package com.veltalor.jshy.convaffiche.sdk.net;

import android.content.Context;

import com.veltalor.jshy.convaffiche.sdk.util.LogUtils;
import com.veltalor.jshy.convaffiche.sdk.util.NetworkUtils;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpUtils {

    public static HttpResult post(Context context, Map<String, String> params, String url) {

        HttpURLConnection conn = null;
        HttpResult result;

        // When no network is reported, no connection is opened and the error result returns at
        // once.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            result = new HttpResult(ResultCode.HTTP_ERROR, "没有可用网络连接", null);
            LogUtils.v("XLWHttpUtils", "没有可用网络连接");
            return result;
        } else {
            try {
                String param = ParamEncoder.encode(params);
                LogUtils.d("222", "param:" + param + "url" + url);
                URL postUrl = new URL(url);
                conn = (HttpURLConnection) postUrl.openConnection();
                // Five seconds to connect and five seconds for each read.
                conn.setConnectTimeout(5 * 1000);
                conn.setReadTimeout(5 * 1000);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("POST");
                conn.setInstanceFollowRedirects(true);
                conn.setRequestProperty("Connection", "keep-alive");
                // Content-Length is taken from param.getBytes(), the same default-charset bytes
                // written below, so the header matches the body.
                conn.setRequestProperty("Content-Length", String.valueOf(param.getBytes().length));
                conn.connect();

                DataOutputStream out = new DataOutputStream(conn.getOutputStream());
                out.write(param.getBytes());

                LogUtils.d("XLWHttpUtils", "params:" + params);
                out.flush();
                out.close();

                LogUtils.v("XLWHttpUtils", "respinseCode:" + conn.getResponseCode());

                // Only status 200 counts as success; for example a 201 or 204 reply is reported as
                // HTTP_ERROR with a null body.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    String body = StreamUtils.readString(conn.getInputStream());
                    result = new HttpResult(ResultCode.HTTP_OK, "请求成功", body);

                } else {

                    result = new HttpResult(ResultCode.HTTP_ERROR, "服务器连接失败", null);
                    LogUtils.v("XLWHttpUtils", "Post方式请求失败,response返回码：" + conn.getResponseCode());
                }

            } catch (Exception e) {
                e.printStackTrace();
                result = new HttpResult(ResultCode.HTTP_ERROR, e.getMessage(), null);
            } finally {
                // The finally block runs after success, non-200 and exception paths alike; conn
                // stays null only if opening the connection failed.
                LogUtils.v("XLWHttpUtils", "关闭所有的连接");
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return result;
        }
    }

    /**
     * Immutable holder: fields are set only in the constructor. body is non-null only for HTTP_OK
     * results from a readable response.
     */
    public static class HttpResult {

        private ResultCode code;
        private String message;
        private String body;

        public HttpResult(ResultCode code, String message, String body) {

            this.code = code;
            this.message = message;
            this.body = body;
        }

        public ResultCode getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getBody() {
            return body;
        }
    }
}
