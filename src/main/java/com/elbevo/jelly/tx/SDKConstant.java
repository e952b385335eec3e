/*
 * Static string settings. MainActivity.onCreate passes AdtrackingId and TDAppID to
 * JSingleDataSDK.init.
 */
package com.elbevo.jelly.tx;

public class SDKConstant {

    public static final String ChannelID = "YOUR_CHANNEL_ID";

    public static final String ID = "YOUR_APP_ID";
    // AdTracking数据统计参数
    public static final String TDAppID = "";
    public static final String AdtrackingId = "";

}
