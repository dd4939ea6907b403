/*
 * Binds each LmCategory to a row with its name, its icon loaded by ImageLoadUtil, and a click
 * listener. Clicking a row calls the registered callback with the category id as a string and its
 * name. setmCallBack must be called before any row is clicked, because the listener uses mCallBack
 * without a null check.
 */
package com.lq.hsyhq.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lq.hsyhq.R;
import com.lq.hsyhq.adapter.base.HolderEntity;
import com.lq.hsyhq.adapter.base.MirAdapter;
import com.lq.hsyhq.http.model.bean.LmCategory;
import com.lq.hsyhq.utils.ImageLoadUtil;

import java.util.List;

public class CategoryAdapter extends MirAdapter<LmCategory> {
    private callback mCallBack;

    public CategoryAdapter(Context context, List<LmCategory> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(HolderEntity helper, LmCategory item) {
        helper.setText(R.id.name_tv, item.getName());
        ImageView imageView = (ImageView) helper.getView(R.id.icon_iv);
        ImageLoadUtil.setImage_Normal(mContext, item.getIcon(), imageView);
        RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.category_rl);

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into text by concatenation, e.g. id 12 becomes "12".
                mCallBack.jump(item.getId() + "", item.getName());
            }
        });
    }


    public void setmCallBack(callback mCallBack) {
        this.mCallBack = mCallBack;
    }

    public interface callback {
        public void jump(String cid, String title);
    }

}
