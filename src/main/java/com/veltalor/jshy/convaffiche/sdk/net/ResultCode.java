/*
 * Two outcomes of an HTTP request: answered OK, or an error.
 */
package com.veltalor.jshy.convaffiche.sdk.net;

public enum ResultCode {
    HTTP_OK,
    HTTP_ERROR
}
