/*
 * Lets the presenter deliver the parsed product-password result to its screen.
 */
package com.lq.hsyhq.contract;

import com.lq.hsyhq.base.BaseView;
import com.lq.hsyhq.http.model.bean.ProductKouLing;

public interface WebViewView extends BaseView {

    void setCoupon(ProductKouLing productKouLing);// 解析淘口令

}
