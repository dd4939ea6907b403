/*
 * Application subclass whose onCreate runs once per process start and sets up the app's libraries.
 * It starts the LitePal database, the push manager with its two service classes, the Alibc trade
 * SDK, preferences, screen info, share platforms and app directories. It also fills the version
 * and channel fields in Constant. The static application field gives global access through getApp.
 * Constant.AlibcTradeSuccess is set only when an asyncInit callback fires, so code reading it
 * earlier sees whatever Constant starts it as.
 */
package com.lq.hsyhq;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.igexin.sdk.PushManager;
import com.lq.hsyhq.common.Constant;
import com.lq.hsyhq.service.GeTuiIntentService;
import com.lq.hsyhq.service.GeTuiPushService;
import com.lq.hsyhq.utils.FileUtils;
import com.lq.hsyhq.utils.PreferenceUtils;
import com.lq.hsyhq.utils.ScreenUtil;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import org.litepal.LitePal;

public class MyApp extends Application {
    public static MyApp application = null;
    public Context context;
    AlibcLogin alibcLogin = null;
    AlibcTaokeParams alibcTaokeParams;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that anything called later in onCreate can already reach getApp.
        application = this;
        LitePal.initialize(this);

        PushManager.getInstance().initialize(this.getApplicationContext(), GeTuiPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);
        // The callbacks run after the SDK finishes starting. onSuccess applies the trade options,
        // and onFailure only records the flag and logs the code.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                Log.e("test", "接入成功");
                Constant.AlibcTradeSuccess = true;
                AlibcTradeSDK.setShouldUseAlipay(true);
                AlibcTradeSDK.setSyncForTaoke(true);
                AlibcTradeSDK.setForceH5(false);

                alibcTaokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", "YOUR_TAOKE_PID", null);
                AlibcTradeSDK.setTaokeParams(alibcTaokeParams);
                //默认同步网页cookies
                AlibcTradeSDK.setSyncForTaoke(true);
                AlibcTradeSDK.setChannel("Android","1000");

            }

            @Override
            public void onFailure(int code, String msg) {
                Constant.AlibcTradeSuccess = false;
                Log.e("test", "code: " + code + "    msg:" + msg);
            }
        });
        PreferenceUtils.initializeInstance(getApplicationContext());
        alibcLogin = AlibcLogin.getInstance();
        initScreenInfo();
        // Receives "" when the package lookup throws.
        Constant.version = getVersionName();
        initUmengShare();

        PreferenceUtils.initializeInstance(application);

        // 从 meta-data 读取友盟渠道号
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // If the key is absent, getString yields null and channelId + "" stores the text
            // "null". If there is no meta-data bundle at all, the call throws and the catch leaves
            // CHANNEL unchanged.
            String channelId = appInfo.metaData.getString("UMENG_CHANNEL");
            Constant.CHANNEL = channelId+"";
        } catch (Exception e) {
            e.printStackTrace();
        }
        initFile();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static MyApp getApp() {
        return application;
    }

    /**
     * 创建文件夹
     */
    public void initFile() {
        System.out.println("---"+FileUtils.makeDirs(Constant.appFilePatch));
        System.out.println("---"+FileUtils.makeDirs(Constant.imagFilePatch));
    }

    public void initScreenInfo() {
        ScreenUtil.getInfo(getApplicationContext(), 1080, 1920);
    }

    public void initUmengShare() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        UMShareAPI.get(this);
    }


    /**
     * Returns "" when the lookup throws.
     */
    public String getVersionName() {
        String version = "";
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            // Stays "" if getPackageInfo throws before this assignment.
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }


}
