/*
 * Shows a fixed about screen: getLayoutId supplies the layout, initUI makes the status bar
 * translucent and light, and the back icon closes the screen.
 */
package com.lq.hsyhq.view;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lq.hsyhq.R;
import com.lq.hsyhq.base.BaseActivity;
import com.lq.hsyhq.utils.StatusBarFontUtil;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView back_iv;

    @Override
    public void initUI() {
        // Translucent status bars exist only from KITKAT (API 19) on, so older devices skip this
        // call and only get the light status bar styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            translucentStatusBar();
        }
        StatusBarFontUtil.setLightStatusBarColor(this);
    }

    @Override
    protected void afterCreate() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initListener() {
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
