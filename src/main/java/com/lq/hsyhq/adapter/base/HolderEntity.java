package com.lq.hsyhq.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Holds one row's view and caches the child views looked up in it.
 */
public class HolderEntity {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private HolderEntity(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * Reuses the holder of convertView, or inflates a new row when there is none.
     */
    public static HolderEntity get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new HolderEntity(context, parent, layoutId);
        }
        return (HolderEntity) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public HolderEntity setText(int viewId, String text) {
        TextView view = (TextView) getView(viewId);
        view.setText(text);
        return this;
    }
}
