// Stand-in for the Alibaba Baichuan trade/sign-in SDK (not served by any registry): SDK init and settings.
package com.alibaba.baichuan.android.trade;

import android.content.Context;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

public class AlibcTradeSDK {
    private static boolean shouldUseAlipay;
    private static boolean syncForTaoke;
    private static boolean forceH5;
    private static AlibcTaokeParams taokeParams;
    private static String channelType;
    private static String channelName;

    /** Nothing to set up here, so the callback answers at once on the calling thread. */
    public static void asyncInit(Context context, AlibcTradeInitCallback callback) {
        callback.onSuccess();
    }

    public static void setShouldUseAlipay(boolean use) {
        shouldUseAlipay = use;
    }

    public static void setSyncForTaoke(boolean sync) {
        syncForTaoke = sync;
    }

    public static void setForceH5(boolean force) {
        forceH5 = force;
    }

    public static void setTaokeParams(AlibcTaokeParams params) {
        taokeParams = params;
    }

    public static void setChannel(String type, String name) {
        channelType = type;
        channelName = name;
    }
}
