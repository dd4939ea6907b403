/*
 * Settings screen that shows the cache size and app version, offers a logout button tied to the
 * Alibaba Baichuan login state, and opens the feedback screen. The activity registers on the
 * default EventBus in initUI and unregisters in onDestroy. A successful logout posts a "login_out"
 * UserEvent, which this activity's own onEvent receives while it is registered; here that only
 * writes a log line. Tapping the cache size clears the cache and shows the size read again.
 */
package com.lq.hsyhq.view;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.lq.hsyhq.R;
import com.lq.hsyhq.base.BaseActivity;
import com.lq.hsyhq.common.Constant;
import com.lq.hsyhq.utils.DataCleanManager;
import com.lq.hsyhq.utils.StatusBarFontUtil;
import com.lq.hsyhq.utils.UserEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.submit_but)
    Button submit_but;

    @BindView(R.id.size_tv)
    TextView size_tv;
    @BindView(R.id.version_tv)
    TextView version_tv;
    @BindView(R.id.bangzhu_rl)
    RelativeLayout bangzhu_rl;
    @Override
    public void initUI() {
        // Paired with the unregister in onDestroy; without it, the bus would keep a reference to
        // this activity after it is gone.
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            translucentStatusBar();
        }

        StatusBarFontUtil.setLightStatusBarColor(this);

        // The logout button is shown only when a session exists; otherwise it is hidden.
        if (AlibcLogin.getInstance().isLogin()) {
            submit_but.setText("退出登录");
        }else {
            GONE(submit_but);
        }

        // Any exception from measuring the cache is swallowed, and the label keeps the text it
        // had.
        try {
            size_tv.setText(DataCleanManager.getTotalCacheSize(mContext)+"");
        }catch (Exception e){

        }

        version_tv.setText("版本V"+ Constant.version);
    }

    @Subscribe
    public void onEvent(UserEvent userEvent) {
        String type = userEvent.getName();

        // With the constant on the left, a null name simply fails the check.
        if ("login_out".equals(type)){
            Log.d("设置 退出","OK");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void afterCreate() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initListener() {
        submit_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog is dismissed in both the success and the failure callback.
                showLoad("正在退出");
                AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int i) {
                        // Hidden because there is no longer a session to log out of.
                        GONE(submit_but);
                        dismissLoad();
                        TToast("退出成功");

                        // Tells subscribers to the default bus, this activity included, that the
                        // user logged out.
                        EventBus.getDefault().post(new UserEvent("login_out", ""));
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        dismissLoad();
                        TToast("退出失败,请稍候再试!");
                    }
                });
            }
        });

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        size_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size is read again after clearing, so the label shows whatever cache is
                // left.
                DataCleanManager.clearAllCache(mContext);
                TToast("清理完成~");
                try {
                    size_tv.setText(DataCleanManager.getTotalCacheSize(mContext)+"");
                }catch (Exception e){

                }
            }
        });
        
        bangzhu_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTo(FankuiActivity.class);
            }
        });
    }
}
