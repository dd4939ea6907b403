/*
 * Binds each YHBanner to a menu cell with its title and image. The image is loaded through
 * ImageLoadUtil with the jiazai drawable as an extra argument. Only the image is clickable, and a
 * click hands the whole banner to mCallback. That field is public and also settable through
 * setCallBack, and it must be set before any click because the listener does not check it for
 * null.
 */
package com.lq.hsyhq.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lq.hsyhq.R;
import com.lq.hsyhq.adapter.base.HolderEntity;
import com.lq.hsyhq.adapter.base.MirAdapter;
import com.lq.hsyhq.http.model.bean.YHBanner;
import com.lq.hsyhq.utils.ImageLoadUtil;

import java.util.List;

public class MeunAdapter extends MirAdapter<YHBanner> {
    public callBack mCallback;

    public MeunAdapter(Context context, List<YHBanner> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(HolderEntity helper, final YHBanner item) {
        ImageView imageView = (ImageView) helper.getView(R.id.meun_iv);
        helper.setText(R.id.meun_name, item.getTitle());
        ImageLoadUtil.setImage_Normal(mContext, item.getImg(), imageView, R.drawable.jiazai);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.jumpItem(item);
            }
        });
    }

    public void setCallBack(callBack callBack) {
        this.mCallback = callBack;
    }

    public interface callBack {
        public void jumpItem(YHBanner banner);
    }
}
