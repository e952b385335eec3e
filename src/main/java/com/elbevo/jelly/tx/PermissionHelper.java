/*
 * Checks the two runtime permissions, asks for those still missing, and tells a listener once all
 * of them are granted. A refusal in the result opens this app's details screen in system settings
 * for result. When that screen returns, the helper either notifies the listener or asks again, so
 * the cycle repeats until both permissions are granted. The activity must forward its
 * onRequestPermissionsResult and onActivityResult calls here. Request codes 1001 and 1002 keep
 * those two paths apart.
 */
package com.elbevo.jelly.tx;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies for the runtime permissions the game needs. Once all are granted the listener runs;
 * if one is refused the user is sent to this app's settings screen, and on return the helper
 * applies again until all are granted.
 */
public class PermissionHelper {

    private static final String TAG = "PermissionHelper";
    private static final int REQUEST_PERMISSION_CODE = 1001;
    private static final int REQUEST_OPEN_APPLICATION_SETTINGS_CODE = 1002;
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private final Activity mActivity;
    private OnApplyPermissionListener mOnApplyPermissionListener;

    public interface OnApplyPermissionListener {
        void onAfterApplyAllPermission();
    }

    public PermissionHelper(Activity activity) {
        mActivity = activity;
    }

    public void setOnApplyPermissionListener(OnApplyPermissionListener listener) {
        mOnApplyPermissionListener = listener;
    }

    public boolean isAllRequestedPermissionGranted() {
        // The permissions are checked live each time, so a grant made in settings counts at once.
        return notGrantedPermissions().isEmpty();
    }

    /** Asks for the permissions not yet granted. */
    public void applyPermissions() {
        // Only the missing permissions are requested. When none are missing, the array is empty.
        mActivity.requestPermissions(notGrantedPermissions().toArray(new String[0]), REQUEST_PERMISSION_CODE);
    }

    private List<String> notGrantedPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored, so the activity can forward every result
        // here.
        if (requestCode != REQUEST_PERMISSION_CODE) {
            return;
        }
        // A single refusal is enough: the user is sent to settings and the listener is not called.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "permission refused, opening the app's settings");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", mActivity.getPackageName(), null));
                mActivity.startActivityForResult(intent, REQUEST_OPEN_APPLICATION_SETTINGS_CODE);
                return;
            }
        }
        // An empty grantResults array, as when the request is interrupted, opens no settings
        // screen and calls no listener.
        if (grantResults.length > 0 && mOnApplyPermissionListener != null) {
            mOnApplyPermissionListener.onAfterApplyAllPermission();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_OPEN_APPLICATION_SETTINGS_CODE) {
            return;
        }
        // The result code from settings is ignored; the decision rests only on the current grant
        // state.
        if (isAllRequestedPermissionGranted()) {
            if (mOnApplyPermissionListener != null) {
                mOnApplyPermissionListener.onAfterApplyAllPermission();
            }
        } else {
            applyPermissions();
        }
    }
}
