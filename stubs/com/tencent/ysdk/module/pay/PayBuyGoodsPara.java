package com.tencent.ysdk.module.pay;

/** Stand-in for YSDK's purchase request: the fields that the game sets. */
public class PayBuyGoodsPara {
    public String zoneId;
    public String ysdkExt;
    public int tokenType;
    public String prodcutId;
    public boolean isCanChange;
    public byte[] resData;
}
