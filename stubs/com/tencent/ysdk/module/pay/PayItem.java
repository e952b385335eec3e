package com.tencent.ysdk.module.pay;

/** Stand-in for YSDK's goods item: the fields that the game sets. */
public class PayItem {
    public String id;
    public String name;
    public String desc;
    public int price;
    public int num;
}
