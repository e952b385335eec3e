package com.tencent.ysdk.module.user;

/** Stand-in for YSDK's wakeup result: the game opened from a platform, maybe as another account. */
public class WakeupRet {
    public static final int DIFF_ACCOUNT = 1;

    public int flag;
    public int platform;
}
