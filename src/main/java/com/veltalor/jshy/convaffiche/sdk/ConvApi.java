package com.veltalor.jshy.convaffiche.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

import com.veltalor.jshy.convaffiche.sdk.net.HttpCallback;
import com.veltalor.jshy.convaffiche.sdk.net.HttpTask;
import com.veltalor.jshy.convaffiche.sdk.util.CdKeyCallback;
import com.veltalor.jshy.convaffiche.sdk.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ConvApi {

    private static final String TAG = "ConvApi";
    /** The AndroidManifest.xml meta-data entry that holds the CD-key server's address. */
    private static final String SERVER_META = "cdkey_server";

    /**
     * Posts uid to the CD-key server. A 200 answer whose JSON body carries "key" gives
     * callback.onSuccess(key) on the main thread; any other outcome gives callback.onFail().
     */
    public static void cdKey(Context context, String uid, final CdKeyCallback callback) {
        String url;
        try {
            url = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(SERVER_META);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.d(TAG, "no " + SERVER_META + ": " + e);
            callback.onFail();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        new HttpTask(context, url, new HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(String body, String message) {
                try {
                    callback.onSuccess(new JSONObject(body).getString("key"));
                } catch (JSONException e) {
                    LogUtils.d(TAG, "no key in " + body);
                    callback.onFail();
                }
            }

            @Override
            public void onFailure(String message) {
                LogUtils.d(TAG, "cdKey failed: " + message);
                callback.onFail();
            }
        // HttpTask casts its parameters to Map[], so they are handed over as one.
        }).executeOnExecutor(HttpTask.singleExecutor, new Map[]{params});
    }
}
