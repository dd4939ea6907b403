/*
 * Receives product lists from getProduct and getProductMore, plus three YHBanner lists (banner,
 * model, menu), all loaded by IndexPresenter.
 */
package com.lq.hsyhq.contract;

import com.lq.hsyhq.base.BaseView;
import com.lq.hsyhq.http.model.bean.LmProduct;
import com.lq.hsyhq.http.model.bean.YHBanner;

import java.util.List;

public interface IndexView extends BaseView {
	void setProduct(List<LmProduct> list);
	void setProductMore(List<LmProduct> list);
	void setBanner(List<YHBanner> list);
	void setModel(List<YHBanner> list);
	void setmenu(List<YHBanner> list);
}
