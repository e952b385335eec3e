/*
 * Compile-time constants for the Unity callback object and method names, the SDK name, and the
 * intouch app id and key.
 */
package com.pelmetec.sdk;

public class SDKconfig {


    public static final String callbackobjname =  "XPluginCallback";
    public static final String callbackfunname =  "CallBack";

    /**
     * sdk名字
     */
    public static final String SDKname = "";


    public static final int intouch_appid = 0;
    public static final String intouch_appkey = "YOUR_APP_KEY";

}
