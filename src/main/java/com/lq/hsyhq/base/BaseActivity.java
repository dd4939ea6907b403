/*
 * Base for the app's activities. onCreate sets the layout, binds the ButterKnife fields and then
 * calls initUI, afterCreate and initListener; onDestroy releases the binding. The rest are helpers
 * for navigation, toasts, a progress dialog and view visibility; setfail and dismissLoad have
 * BaseView's signatures, so subclasses implementing it need not write them.
 */
package com.lq.hsyhq.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.maning.mndialoglibrary.MProgressDialog;

/**
 * Base activity: sets the layout from getLayoutId, binds the views, then runs initUI, afterCreate
 * and initListener in that order.
 */
public abstract class BaseActivity extends FragmentActivity {
    protected Context mContext;
    protected AlibcTaokeParams taokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", "YOUR_TAOKE_PID", null);
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because binding looks up views inside it.
        setContentView(getLayoutId());
        // Set before the three hooks run, so each of them can use mContext.
        mContext = this;
        unbinder = ButterKnife.bind(this);
        initUI();
        afterCreate();
        initListener();
    }

    public abstract void initUI();

    protected abstract void afterCreate();

    protected abstract int getLayoutId();

    protected abstract void initListener();

    public Context getContext() {
        return mContext;
    }

    /**
     * 透明状态栏
     */
    protected void translucentStatusBar() {
        // The translucent status flag exists only from API 19 (KITKAT); older devices are left as
        // they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void GONE(View view) {
        view.setVisibility(View.GONE);
    }

    public void VISIBLE(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Each string goes in as an extra keyed by its position: "0", "1", ...
     */
    public void goTo(Class<?> cls, String... params) {
        Intent intent = new Intent(mContext, cls);
        // Example: goTo(Detail.class, "7", "red") puts extra "0" = "7" and "1" = "red"; the opened
        // activity must read them by these keys.
        for (int i = 0; i < params.length; i++) {
            intent.putExtra(String.valueOf(i), params[i]);
        }
        startActivity(intent);
    }

    public void TToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoad(String msg) {
        MProgressDialog.showProgress(mContext, msg);
    }

    public void dismissLoad() {
        MProgressDialog.dismissProgress();
    }

    public boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public void setfail(String msg) {
        TToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // Nulls the bound view fields so the destroyed layout is not reached through them.
            unbinder.unbind();
        }
    }
}
