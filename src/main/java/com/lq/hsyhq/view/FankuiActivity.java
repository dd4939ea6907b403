/*
 * Collects a feedback message and an optional contact and hands them to FankuiPresenter. The
 * screen closes once the presenter reports success through submitSucc. The submit listener checks
 * that the message is not empty, starts the request and then shows a loading dialog. submitSucc
 * dismisses that dialog, shows a confirmation toast and finishes the activity.
 */
package com.lq.hsyhq.view;

import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.lq.hsyhq.R;
import com.lq.hsyhq.base.SuperActivity;
import com.lq.hsyhq.contract.FankuiPresenter;
import com.lq.hsyhq.contract.FankuiView;
import com.lq.hsyhq.utils.StatusBarFontUtil;
import com.maning.mndialoglibrary.MToast;

import mtopsdk.common.util.StringUtils;

public class FankuiActivity extends SuperActivity<FankuiPresenter> implements FankuiView {

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.submit_but)
    Button submit_but;
    @BindView(R.id.neirong_et)
    EditText neirong_et;
    @BindView(R.id.lianxi_et)
    EditText lianxi_et;

    @Override
    public void initUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            translucentStatusBar();
        }
        StatusBarFontUtil.setLightStatusBarColor(this);
    }

    @Override
    protected void afterCreate() {

    }

    @Override
    protected void initListener() {
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        submit_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the message field is required; an empty contact field is still sent to the
                // presenter as an empty string.
                if (StringUtils.isEmpty(neirong_et.getText().toString())){
                    MToast.makeTextShort(mContext,"建议内容还空着呢~");
                }else{
                    mPresenter.fankui(neirong_et.getText().toString(),lianxi_et.getText().toString());
                    // The dialog is shown right after the request starts, so it is on screen while
                    // the presenter works, and submitSucc removes it.
                    showLoad("正在提交");
                }
            }
        });
    }

    @Override
    protected FankuiPresenter createPresenter() {
        // Also stores the presenter in mPresenter so the submit listener can reach it.
        return mPresenter = new FankuiPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fankui;
    }

    /**
     * Called by the presenter on success. It dismisses the loading dialog first, then shows the
     * toast and closes the screen.
     */
    @Override
    public void submitSucc() {
        dismissLoad();
        MToast.makeTextShort(mContext,"我们已收到您的反馈信息~");
        finish();
    }
}
