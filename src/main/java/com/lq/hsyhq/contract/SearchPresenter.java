/*
 * Fetches keyword suggestions. getSearchKey sends the typed text, without the app version, to the
 * relation endpoint. It passes the nested string lists from the response's TagResponse to
 * setAutoSearchKey.
 */
package com.lq.hsyhq.contract;

import com.lq.hsyhq.base.BasePresenter;
import com.lq.hsyhq.http.ApiCallback;
import com.lq.hsyhq.http.model.net.TagResponse;
import com.lq.hsyhq.http.model.net.YHProductRequest;
import com.lq.hsyhq.http.model.net.YHResponse;

public class SearchPresenter extends BasePresenter<SearchView> {
	public SearchPresenter(SearchView v) {
		super(v);
	}

	public void getSearchKey(String name) {
		YHProductRequest request = new YHProductRequest();
		request.setSearchKey(name);
		addSubscription(apiStores.relation(request),
				new ApiCallback<YHResponse<TagResponse>>() {

					@Override
					public void onSuccess(YHResponse<TagResponse> model) {
						mvpView.setAutoSearchKey(model.getData().getResult());
					}

					// Failure and finish are empty here, so the view gets no setfail or
					// dismissLoad from a suggestion lookup.
					@Override
					public void onFailure(String msg) {

					}

					@Override
					public void onFinish() {
					}
				});
	}

}
