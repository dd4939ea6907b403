/*
 * BaseQuickAdapter that fills one product row per LmProduct with title, image, price, sales count,
 * old price and an optional coupon block. Tapping either the image or the row's pro_ll layout
 * passes the product to the registered callback. setmCallBack must be called before any tap,
 * because the listeners use mCallBack without a null check.
 */
package com.lq.hsyhq.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lq.hsyhq.R;
import com.lq.hsyhq.http.model.bean.LmProduct;
import com.lq.hsyhq.utils.ImageLoadUtil;
import com.taobao.api.internal.util.StringUtils;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<LmProduct, BaseViewHolder> {
    private callback mCallBack;

    public ProductAdapter(int layoutResId, List<LmProduct> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LmProduct item) {
        LinearLayout pro_ll = helper.getView(R.id.pro_ll);
        LinearLayout coupon_ll = helper.getView(R.id.coupon_ll);
        // Shows the short title when it is non-empty and falls back to the full product name
        // otherwise.
        helper.setText(R.id.title_tv, StringUtils.isEmpty(item.getShort_title())?item.getPname():item.getShort_title());
        ImageView imageView = helper.getView(R.id.product_iv);
        ImageLoadUtil.setImage_Normal(mContext, item.getProimg(), imageView, R.drawable.jiazai);
        helper.setText(R.id.price_iv, item.getPrice());
        // Sales are shown after the Chinese "sold" prefix, e.g. 300 becomes "已售300".
        helper.setText(R.id.sela_tv, "已售" + item.getSales());
        helper.setText(R.id.olde_price_tv, item.getOldprice() + "");
        // The coupon block is hidden only when the code is exactly "0". A null code fails the
        // equals check, so the block is shown with the text "null".
        if (!"0".equals(item.getCouponcode())) {
            helper.setText(R.id.coupon_tv, item.getCouponcode() + "");
            // Visibility is set on both branches because rows are recycled. Setting it on only one
            // branch would let a reused row keep the previous product's coupon state.
            coupon_ll.setVisibility(View.VISIBLE);
        } else {
            coupon_ll.setVisibility(View.GONE);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.jump(item);
            }
        });
        // The image and the row layout share the same action, so a tap on either opens the same
        // product.
        pro_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.jump(item);
            }
        });

    }

    public void setmCallBack(callback mCallBack) {
        this.mCallBack = mCallBack;
    }

    public interface callback {
        void jump(LmProduct product);
    }
}
