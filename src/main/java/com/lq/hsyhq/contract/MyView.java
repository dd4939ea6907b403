/*
 * Callbacks for MyPresenter's login result and its share configuration.
 */
package com.lq.hsyhq.contract;

import com.lq.hsyhq.base.BaseView;
import com.lq.hsyhq.http.model.bean.YHShare;

public interface MyView extends BaseView {
	void setLoginSucc();
	void setShare(YHShare share);
}
