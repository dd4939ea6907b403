/*
 * Base list adapter. getView gets a HolderEntity for the row, reusing the one on convertView or
 * inflating a new row, then passes it and the item at that position to the subclass's convert. The
 * row view it returns is the result. Count and items come straight from the list given to the
 * constructor.
 */
package com.lq.hsyhq.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over one item layout. Subclasses fill each row in convert; rows are reused through
 * HolderEntity.
 */
public abstract class MirAdapter<T> extends BaseAdapter {
    protected Context mContext;
    /**
     * The caller's list is stored as is, so changes to it show after notifyDataSetChanged; it must
     * not be null, since getCount calls size on it.
     */
    protected List<T> mDatas;
    protected int mItemLayoutId;

    public MirAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderEntity helper = HolderEntity.get(mContext, convertView, parent, mItemLayoutId);
        convert(helper, getItem(position));
        return helper.getConvertView();
    }

    public abstract void convert(HolderEntity helper, T item);
}
