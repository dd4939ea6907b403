/*
 * Runs keyword product searches for a SearchListView with a page size of 10. search and searchMore
 * send the same request: the version, the key and the page number. They differ only in whether
 * results go to setProduct or setProductMore. Errors go to setfail, and onFinish calls
 * dismissLoad.
 */
package com.lq.hsyhq.contract;

import com.lq.hsyhq.base.BasePresenter;
import com.lq.hsyhq.common.Constant;
import com.lq.hsyhq.http.ApiCallback;
import com.lq.hsyhq.http.model.bean.LmProduct;
import com.lq.hsyhq.http.model.net.YHProductRequest;
import com.lq.hsyhq.http.model.net.YHResponse;

public class SearchListPresenter extends BasePresenter<SearchListView> {
	public SearchListPresenter(SearchListView v) {
		super(v);
	}
	/**
	 * No category id or order is set here, unlike the product-list requests, so the search
	 * endpoint gets only the key and the paging.
	 */
	public void search(String name, int pageno) {
		YHProductRequest request = new YHProductRequest();
		request.setVersion(Constant.version);
		request.setSearchKey(name);
		request.setPageNo(pageno);
		request.setPageSize(10);
		addSubscription(apiStores.search(request),
				new ApiCallback<YHResponse<LmProduct>>() {

					@Override
					public void onSuccess(YHResponse<LmProduct> model) {
						mvpView.setProduct(model.getDatas());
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
	/**
	 * To continue the same result set, pass the key used for search with the next page number.
	 */
	public void searchMore(String name, int pageno) {
		YHProductRequest request = new YHProductRequest();
		request.setVersion(Constant.version);
		request.setSearchKey(name);
		request.setPageNo(pageno);
		request.setPageSize(10);
		addSubscription(apiStores.search(request),
				new ApiCallback<YHResponse<LmProduct>>() {

					@Override
					public void onSuccess(YHResponse<LmProduct> model) {
						mvpView.setProductMore(model.getDatas());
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
