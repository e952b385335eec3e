package com.tencent.ysdk.module.user;

/** Stand-in for YSDK's login record: ret and flag are 0 for a login, platform is ePlatform.val(). */
public class UserLoginRet {
    public int ret;
    public int flag;
    public int platform;
}
