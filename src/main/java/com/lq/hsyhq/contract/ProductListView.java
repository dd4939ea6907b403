/*
 * Receives product lists from ProductListPresenter, split by whether getProduct or getProductMore
 * asked for them.
 */
package com.lq.hsyhq.contract;

import com.lq.hsyhq.base.BaseView;
import com.lq.hsyhq.http.model.bean.LmProduct;

import java.util.List;

public interface ProductListView extends BaseView {
	void setProduct(List<LmProduct> list);

	void setProductMore(List<LmProduct> list);
}
