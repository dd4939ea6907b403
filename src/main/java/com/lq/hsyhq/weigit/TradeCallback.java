/*
 * Implements the Alibc trade callback by logging success or failure with its code and message; it
 * changes no app state and shows the user nothing.
 */
package com.lq.hsyhq.weigit;

import android.util.Log;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

/**
 * 电商SDK交易回调，只记录结果
 */
public class TradeCallback implements AlibcTradeCallback {

    @Override
    public void onTradeSuccess(AlibcTradeResult result) {
        Log.d("TradeCallback", "交易成功:" + result);
    }

    @Override
    public void onFailure(int code, String msg) {
        Log.d("TradeCallback", "交易失败:" + code + " " + msg);
    }
}
