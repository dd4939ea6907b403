/*
 * Hosts the app's four main tabs (index, category, cart, my) as fragments inside
 * fragment_container and switches between them with radio buttons. afterCreate builds each
 * fragment once and puts the starting tab in with replace, picked by the intent extra keyed "0".
 * Later tab clicks go through replaceFragment, which hides the fragment held in mContent and then
 * adds or shows the new one, so every visited tab keeps its state. The static isCar flag records
 * whether the cart tab is showing. onKeyDown uses it to send keys to the cart fragment there, and
 * otherwise runs a two-press back exit. onCreate discards saved fragment state before the
 * superclass can restore it.
 */
package com.lq.hsyhq;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lq.hsyhq.base.SuperActivity;
import com.lq.hsyhq.common.Constant;
import com.lq.hsyhq.contract.IndexPresenter;
import com.lq.hsyhq.contract.IndexView;
import com.lq.hsyhq.fragment.CarFragment;
import com.lq.hsyhq.fragment.CategoryFragment;
import com.lq.hsyhq.fragment.MyFragment;
import com.lq.hsyhq.fragment.New_IndexFragment;
import com.lq.hsyhq.http.model.bean.LmProduct;
import com.lq.hsyhq.http.model.bean.YHBanner;
import com.lq.hsyhq.utils.DataCleanManager;
import com.lq.hsyhq.utils.DownTimer;
import com.lq.hsyhq.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends SuperActivity<IndexPresenter> implements IndexView, View.OnClickListener {
    @BindView(R.id.index_rb)
    RadioButton index_rb;
    @BindView(R.id.car_rb)
    RadioButton car_rb;
    @BindView(R.id.category_rb)
    RadioButton category_rb;
    @BindView(R.id.my_rb)
    RadioButton my_rb;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;


    private New_IndexFragment indexFragment;
    private CategoryFragment categoryFragment;
    private MyFragment myFragment;
    private CarFragment carFragment;

    /**
     * The fragment now visible. replaceFragment hides it before showing the next one, so it must
     * be set before the first tab click, which afterCreate does for each recognised flag.
     */
    private Fragment mContent;
    /**
     * Bundle key under which the support library saves fragments. onCreate nulls it so no old
     * fragments are restored.
     */
    static final String FRAGMENTS_TAG = "android:support:fragments";
    /**
     * Written only in onClick and read by onKeyDown. Being static, it outlives this activity
     * instance.
     */
    public static boolean isCar = false;


    protected DownTimer timer;


    @Override
    public void initUI() {
        translucentStatusBar();
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, R.color.alibc_transparent);
    }

    @Override
    protected void afterCreate() {

        if (indexFragment == null) {
            indexFragment = new New_IndexFragment();
        }
        if (myFragment == null) {
            myFragment = new MyFragment();
        }
        if (categoryFragment == null) {
            categoryFragment = new CategoryFragment();
        }
        if (carFragment == null) {
            carFragment = new CarFragment();
        }
        if (categoryFragment == null) {
            categoryFragment = new CategoryFragment();
        }

        // The index button is checked first, and each other branch checks its own button
        // afterwards. The radio group then unchecks the index button.
        index_rb.setChecked(true);
        String flag = getIntent().getStringExtra("0");
        // When isEmpty(flag) holds, the index tab is shown. A value matching none of the three
        // constants leaves both the container and mContent unset.
        if (isEmpty(flag)) {
            mContent = indexFragment;
            // replace is used only here, on the empty container. Tab switches later use
            // hide/add/show so that fragments are not torn down.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, indexFragment).commit();
        } else if (flag.equals(Constant.CATEGORY)) {
            mContent = categoryFragment;
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, categoryFragment).commit();
            category_rb.setChecked(true);
        } else if (flag.equals(Constant.CAR)) {
            mContent = carFragment;
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, carFragment).commit();
            car_rb.setChecked(true);
        } else if (flag.equals(Constant.MY)) {
            mContent = myFragment;
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, myFragment).commit();
            my_rb.setChecked(true);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initListener() {
        index_rb.setOnClickListener(this);
        car_rb.setOnClickListener(this);
        category_rb.setOnClickListener(this);
        my_rb.setOnClickListener(this);
    }


    @Override
    public void setProduct(List<LmProduct> products) {

    }

    @Override
    public void setProductMore(List<LmProduct> products) {

    }

    @Override
    public void setBanner(List<YHBanner> products) {

    }

    @Override
    public void setModel(List<YHBanner> products) {

    }

    @Override
    public void setmenu(List<YHBanner> products) {

    }

    @Override
    public void onClick(View view) {
        // Every tab except index also logs a click event to analytics before switching.
        switch (view.getId()) {

            case R.id.index_rb://首页
                isCar = false;
                replaceFragment(indexFragment);
                break;
            case R.id.category_rb://分类
                isCar = false;
                MobclickAgent.onEvent(mContext, "CATEGORY");
                replaceFragment(categoryFragment);
                break;
            case R.id.car_rb://购物车
                isCar = true;
                MobclickAgent.onEvent(mContext, "CAR");
                replaceFragment(carFragment);
                break;
            case R.id.my_rb://我的
                isCar = false;
                MobclickAgent.onEvent(mContext, "MY");
                replaceFragment(myFragment);
                break;
            default:
                break;
        }

    }


    private void replaceFragment(Fragment fragment) {
        // A fragment is added only on its first visit and shown on later visits. Example: start on
        // index, tap cart (hide index, add cart), then tap index (hide cart, show index).
        if (!fragment.isAdded()) { // 先判断是否被add过
            getSupportFragmentManager().beginTransaction().hide(mContent).add(R.id.fragment_container, fragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().hide(mContent).show(fragment).commit();
        }
        // Updated after the transaction is queued, so the next switch hides this fragment.
        mContent = fragment;
    }

    @Override
    protected IndexPresenter createPresenter() {
        // Stores the presenter in mPresenter as well as returning it.
        mPresenter = new IndexPresenter(this);
        return mPresenter;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // With this entry cleared, super.onCreate finds no saved fragments to recreate. The
            // tabs then come only from afterCreate and are not stacked on top of restored copies.
            savedInstanceState.putParcelable(FRAGMENTS_TAG, null);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * True only during the two-second window after a first back press. It is shared as a static
     * and reset by a timer thread.
     */
    private static Boolean isExit = false;

    /**
     * Outside the cart tab only a fresh back press (not a key repeat) counts toward exit.
     * Returning false leaves the event unconsumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isCar == true) {
            // The cart fragment's own result is ignored, and the method returns false either way.
            carFragment.onKeyDown(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitBy2Click(); //调用双击退出函数
        }
        return false;
    }

    /**
     * 双击退出函数
     */
    private void exitBy2Click() {
        // Example: a press at 0 s arms the exit and shows the toast. A press at 1.5 s clears the
        // cache and finishes. A press at 2.5 s arrives after the timer has reset the flag, so it
        // counts as a first press again.
        if (!isExit) {
            isExit = true; // 准备退出
            TToast("再按一次退出程序");
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    // Cancelling the timer inside its only task ends its background thread once
                    // the flag is reset.
                    tExit.cancel();
                }
            }, 2000); // 如果2秒钟内没有再按返回键，则取消退出

        } else {
            // The cache is cleared before finish, so it happens only on a confirmed exit.
            DataCleanManager.clearAllCache(mContext);
            finish();
        }
    }


}
