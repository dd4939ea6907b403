/*
 * Receives a single product, its coupon data and a recommendation list from ProductPresenter.
 */
package com.lq.hsyhq.contract;

import com.lq.hsyhq.base.BaseView;
import com.lq.hsyhq.http.model.bean.LmProduct;
import com.lq.hsyhq.http.model.bean.ProductKouLing;

import java.util.List;

public interface ProductView extends BaseView {
    void setProduct(LmProduct product);
    void setCoupon(ProductKouLing productKouLing);
    void setRecommend(List<LmProduct> list);
}
