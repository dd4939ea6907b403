/*
 * Splash screen that sets up the status bar and then opens MainActivity and closes itself after a
 * fixed delay. The delayed jump is posted on a Handler and removed in onDestroy, so it runs only
 * if the splash is still alive.
 */
package com.lq.hsyhq.view;

import android.os.Build;
import android.os.Handler;

import com.lq.hsyhq.MainActivity;
import com.lq.hsyhq.R;
import com.lq.hsyhq.base.BaseActivity;
import com.lq.hsyhq.utils.StatusBarFontUtil;

public class StartActivity extends BaseActivity {
    /**
     * Created with no Looper, so it posts to the looper of the thread that builds the activity,
     * normally the main thread.
     */
    private final Handler handler = new Handler();

    @Override
    public void initUI() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            translucentStatusBar();
        }

        StatusBarFontUtil.setLightStatusBarColor(this);
        // Posts the switch to MainActivity to run 3000 ms (3 s) after initUI, unless the splash is
        // destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goTo(MainActivity.class);
                finish();
            }
        }, 3000);
    }

    @Override
    protected void afterCreate() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, including the delayed jump, so
        // MainActivity is not opened after the splash is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
