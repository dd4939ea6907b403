/*
 * View contract that receives the category list loaded by CategoryPresenter.
 */
package com.lq.hsyhq.contract;

import com.lq.hsyhq.base.BaseView;
import com.lq.hsyhq.http.model.bean.LmCategory;

import java.util.List;

public interface CategoryView extends BaseView {
	void setCategory(List<LmCategory> list);
}
