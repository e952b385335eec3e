package com.veltalor.jshy.convaffiche.sdk.net;

/**
 * HttpTask's listener, called on the main thread: onStart before the request, onFinish after it,
 * then onSuccess or onFailure.
 */
public interface HttpCallback {

    void onStart();

    void onFinish();

    void onSuccess(String body, String message);

    void onFailure(String message);
}
