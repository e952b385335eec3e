package com.youzu.crosspromotion.callback;

/** Stand-in for the cross-promotion SDK's reward callback. */
public interface RewardCallBack {
    void receiveReward(String item_id, int item_count);
}
