/*
 * Shows product categories in a grid and opens a product list for the tapped category, or the
 * search screen from the search box. initUI creates an empty list, wraps it in the adapter, and
 * asks the presenter for categories. The presenter's setCategory then fills that same list and
 * refreshes the grid.
 */
package com.lq.hsyhq.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.lq.hsyhq.R;
import com.lq.hsyhq.adapter.CategoryAdapter;
import com.lq.hsyhq.base.SuperFragment;
import com.lq.hsyhq.contract.CategoryPresenter;
import com.lq.hsyhq.contract.CategoryView;
import com.lq.hsyhq.http.model.bean.LmCategory;
import com.lq.hsyhq.view.ProductListActivity;
import com.lq.hsyhq.view.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @name 分类fragment
 */
public class CategoryFragment extends SuperFragment<CategoryPresenter> implements CategoryView {
    @BindView(R.id.gridview)
    GridView gridView;
    @BindView(R.id.search_et)
    TextView search_et;

    private CategoryAdapter categoryAdapter;
    List<LmCategory> lmCategories;

    @Override
    public void initUI() {
        lmCategories = new ArrayList<>();
        // The adapter holds lmCategories itself, so later additions to the list show up after
        // notifyDataSetChanged.
        categoryAdapter = new CategoryAdapter(context, lmCategories, R.layout.item_category);
        gridView.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();
        // The request goes out only after the adapter is attached, so a fast reply always has a
        // grid to fill.
        mPresenter.getCategory();
    }

    @Override
    protected CategoryPresenter createPresenter() {
        mPresenter = new CategoryPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        search_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTo(SearchActivity.class);
            }
        });

        // This relies on initUI having already created categoryAdapter, otherwise the call would
        // fail on null.
        categoryAdapter.setmCallBack(new CategoryAdapter.callback() {
            @Override
            public void jump(String cid, String title) {
                goTo(ProductListActivity.class, cid, title);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public void setCategory(List<LmCategory> category) {
        // New categories are appended, so a second delivery would list the same categories twice.
        lmCategories.addAll(category);
        categoryAdapter.notifyDataSetChanged();
    }

}
