package com.tencent.ysdk.module.pay;

/** Stand-in for YSDK's purchase result. */
public class PayRet {
    public static final int PAY_SUCCESS = 0;
    public static final int PAY_CANCEL = 1;
    public static final int PAY_ERROR = 2;

    public int payState;
}
