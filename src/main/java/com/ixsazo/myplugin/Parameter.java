package com.ixsazo.myplugin;

//平台 Platform 常量类
public class Parameter {

    // QQ登录参数
    public static final String qqappID = "YOUR_QQ_APP_ID";                  // appID
    public static final String qqappkey = "YOUR_QQ_APP_KEY";          // appKey

    // 微信登陆参数
    public static final String wxappid = "YOUR_WX_APP_ID";                             // appid
    public static final String wxappkey = "YOUR_WX_APP_KEY";               // appkey

    // 测试用的米大师支付的key
    public static final String testappkey="YOUR_QQ_APP_KEY";               // test米大师后台appkey

    //正式米大师支付用的appkey
    public static final String formalappkey="YOUR_MIDAS_APPKEY";
}
