package com.lq.hsyhq.base;

import android.os.Bundle;

/**
 * Activity with a presenter. The presenter is created before BaseActivity runs initUI and is
 * detached when the activity is destroyed.
 */
public abstract class SuperActivity<P extends BasePresenter> extends BaseActivity {
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
