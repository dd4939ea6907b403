/*
 * Shows each string in the list as a tag and calls the registered callback with that same string
 * when the tag's layout is clicked. setmCallBack must be called first, because the listener uses
 * mCallBack directly without a null check.
 */
package com.lq.hsyhq.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lq.hsyhq.R;
import com.lq.hsyhq.adapter.base.HolderEntity;
import com.lq.hsyhq.adapter.base.MirAdapter;

import java.util.List;

public class KeysAdapter extends MirAdapter<String> {
    private callback mCallBack;

    public KeysAdapter(Context context, List<String> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(HolderEntity helper, String item) {
        LinearLayout tag_ll = (LinearLayout) helper.getView(R.id.tag_ll);
        TextView tag_view=(TextView)helper.getView(R.id.tag_tv);
        tag_view.setText(item);

        tag_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Passes the raw item, so the callback gets exactly the text shown.
            mCallBack.jump(item);
            }
        });
    }


    public void setmCallBack(callback mCallBack) {
        this.mCallBack = mCallBack;
    }
    public interface callback {
        public void jump(String key);
    }
}
