/*
 * Search screen: typing asks the presenter for suggestions, and picking a suggestion or pressing
 * the button opens the result list. keys is one list shared with KeysAdapter, so every change to
 * it is followed by notifyDataSetChanged. initUI has to run before initListener, because the
 * listeners use keysAdapter.
 */
package com.lq.hsyhq.view;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.lq.hsyhq.R;
import com.lq.hsyhq.adapter.KeysAdapter;
import com.lq.hsyhq.base.SuperActivity;
import com.lq.hsyhq.contract.SearchPresenter;
import com.lq.hsyhq.contract.SearchView;
import com.lq.hsyhq.utils.StatusBarFontUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索：输入时显示联想词，选中联想词或点搜索按钮打开搜索结果页
 */
public class SearchActivity extends SuperActivity<SearchPresenter> implements SearchView {

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_but)
    Button search_but;
    @BindView(R.id.key_lv)
    ListView key_lv;

    private List<String> keys;
    private KeysAdapter keysAdapter;

    @Override
    public void initUI() {
        // Status bar icons go dark afterwards, so the bar reads on the light background behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            translucentStatusBar();
        }
        StatusBarFontUtil.setLightStatusBarColor(this);

        keys = new ArrayList<>();
        keysAdapter = new KeysAdapter(mContext, keys, R.layout.item_search_key);
        key_lv.setAdapter(keysAdapter);
    }

    @Override
    protected void afterCreate() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initListener() {
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        search_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(search_et.getText().toString().trim());
            }
        });
        // Needs keysAdapter from initUI; if that has not run, this call throws a
        // NullPointerException.
        keysAdapter.setmCallBack(new KeysAdapter.callback() {
            @Override
            public void jump(String key) {
                // The tapped suggestion is passed on as it is, without the trim the button path
                // applies.
                search(key);
            }
        });
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed before the check, so input of only spaces empties the suggestions
                // instead of asking the presenter; every other edit sends a new request.
                String key = s.toString().trim();
                if (isEmpty(key)) {
                    keys.clear();
                    keysAdapter.notifyDataSetChanged();
                } else {
                    mPresenter.getSearchKey(key);
                }
            }
        });
    }

    /**
     * An empty key opens nothing.
     */
    private void search(String key) {
        if (isEmpty(key)) {
            TToast("请输入搜索内容");
            return;
        }
        goTo(SearchListActivity.class, key);
    }

    /**
     * Each row is [suggestion, count]; only the suggestion is shown. Answers that arrive after the
     * field was emptied are dropped.
     */
    @Override
    public void setAutoSearchKey(List<List<String>> lists) {
        // Rows that are null or empty are skipped, e.g. [["shoe","12"], [], null] leaves keys as
        // ["shoe"]; a null lists still clears keys and refreshes the adapter.
        if (isEmpty(search_et.getText().toString().trim())) {
            return;
        }
        keys.clear();
        if (lists != null) {
            for (List<String> row : lists) {
                if (row != null && row.size() > 0) {
                    keys.add(row.get(0));
                }
            }
        }
        keysAdapter.notifyDataSetChanged();
    }

    @Override
    protected SearchPresenter createPresenter() {
        mPresenter = new SearchPresenter(this);
        return mPresenter;
    }
}
