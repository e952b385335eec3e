/*
 * Callback reporting success with a task id, or failure without detail.
 */
package com.veltalor.jshy.convaffiche.sdk.util;

public interface CdKeyCallback {

    void onSuccess(String taskId);

    void onFail();
}
