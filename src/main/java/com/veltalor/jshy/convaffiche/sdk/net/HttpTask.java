/*
 * AsyncTask that POSTs the first parameter map to a fixed URL through HttpUtils.post and reports
 * progress to an optional HttpCallback. onPreExecute calls onStart on the main thread. The request
 * runs in doInBackground. onPostExecute then calls onFinish, followed by onSuccess or onFailure
 * according to the result code. A cancelled task gets only onFinish. Three shared static executors
 * are offered for running tasks: one thread, a fixed pool of seven, or a growing cache.
 */
package com.veltalor.jshy.convaffiche.sdk.net;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpTask extends AsyncTask {

    public static ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
    public static ExecutorService fixedExecutor = Executors.newFixedThreadPool(7);
    public static ExecutorService cachedExecutor = Executors.newCachedThreadPool();

    private HttpCallback callback;
    private Context context;
    private String url;

    public HttpTask(Context context, String url, HttpCallback callback) {
        this.context = context;
        this.url = url;
        this.callback = callback;
    }

    protected HttpUtils.HttpResult doRequest(Map<String, String>... params) {
        // Only params[0] is sent; an empty array throws ArrayIndexOutOfBoundsException here.
        return HttpUtils.post(context, params[0], url);
    }

    protected void handleResult(HttpUtils.HttpResult result) {
        super.onPostExecute(result);

        // onFinish always comes before the success or failure call, so callers can hide progress
        // before handling data.
        if (callback != null) callback.onFinish();

        // A code other than HTTP_OK or HTTP_ERROR produces onFinish alone.
        if (result.getCode() == ResultCode.HTTP_OK) {
            if (callback != null) callback.onSuccess(result.getBody(), result.getMessage());
        } else if (result.getCode() == ResultCode.HTTP_ERROR) {
            if (callback != null) callback.onFailure(result.getMessage());
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return doRequest((Map<String, String>[]) params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

        // A cancelled task never reaches onPostExecute, so this is its only onFinish.
        if (callback != null) callback.onFinish();
    }

    @Override
    protected void onPostExecute(Object o) {
        handleResult((HttpUtils.HttpResult) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (callback != null) callback.onStart();
    }
}
