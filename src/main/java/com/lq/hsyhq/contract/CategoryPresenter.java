/*
 * Loads the category list for a CategoryView. getCategory sends a request that carries only the
 * app version. The callback hands the response's list to setCategory, passes a failure message to
 * setfail and calls dismissLoad in onFinish.
 */
package com.lq.hsyhq.contract;

import com.lq.hsyhq.base.BasePresenter;
import com.lq.hsyhq.common.Constant;
import com.lq.hsyhq.http.ApiCallback;
import com.lq.hsyhq.http.model.bean.LmCategory;
import com.lq.hsyhq.http.model.net.YHRequest;
import com.lq.hsyhq.http.model.net.YHResponse;

public class CategoryPresenter extends BasePresenter<CategoryView> {
	public CategoryPresenter(CategoryView v) {
		super(v);
	}

	public void getCategory() {
		YHRequest request=new YHRequest();
		request.setVersion(Constant.version);
		addSubscription(apiStores.getCategory(request),
				new ApiCallback<YHResponse<LmCategory>>() {

					@Override
					public void onSuccess(YHResponse<LmCategory> model) {
						mvpView.setCategory(model.getDatas());
					}

					@Override
					public void onFailure(String msg) {
						mvpView.setfail(msg);
					}

					@Override
					public void onFinish() {
						mvpView.dismissLoad();
					}
				});
	}

}
