/*
 * Receives the push SDK's client id and stores it in the static Constant.GTID, where the rest of
 * the app can read it.
 */
package com.lq.hsyhq.service;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.lq.hsyhq.common.Constant;

/**
 * 接收推送SDK的回调，保存clientid
 */
public class GeTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.d("GeTuiIntentService", "clientid:" + clientid);
        // Each call overwrites the stored id; until the first call, readers see whatever the field
        // held before.
        Constant.GTID = clientid;
    }
}
