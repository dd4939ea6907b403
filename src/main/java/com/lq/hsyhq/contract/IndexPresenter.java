/*
 * Loads what an IndexView shows: product pages, banners, menu entries and model entries. Every
 * method builds a request carrying the app version and subscribes through addSubscription. The
 * result list goes to one view setter, a failure message goes to setfail, and onFinish calls
 * dismissLoad. Nothing here orders the calls against each other.
 */
package com.lq.hsyhq.contract;

import com.lq.hsyhq.base.BasePresenter;
import com.lq.hsyhq.common.Constant;
import com.lq.hsyhq.http.ApiCallback;
import com.lq.hsyhq.http.model.bean.LmProduct;
import com.lq.hsyhq.http.model.bean.YHBanner;
import com.lq.hsyhq.http.model.net.YHProductRequest;
import com.lq.hsyhq.http.model.net.YHRequest;
import com.lq.hsyhq.http.model.net.YHResponse;

public class IndexPresenter extends BasePresenter<IndexView> {
	public IndexPresenter(IndexView v) {
		super(v);
	}
	/**
	 * Category id "1000", page size 10 and order "0" are fixed here; only the page number comes
	 * from the caller. For example, pageno 2 asks for the second block of 10 products in that
	 * category.
	 */
	public void getProduct(int pageno) {
		YHProductRequest request=new YHProductRequest();
		request.setVersion(Constant.version);
		request.setCid("1000");
		request.setPageNo(pageno);
		request.setPageSize(10);
		request.setOrderby("0");
		addSubscription(apiStores.productList(request),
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
	 * Sends the same request as getProduct, but the list goes to setProductMore instead of
	 * setProduct.
	 */
	public void getProductMore(int pageno) {
		YHProductRequest request=new YHProductRequest();
		request.setVersion(Constant.version);
		request.setCid("1000");
		request.setPageNo(pageno);
		request.setPageSize(10);
		request.setOrderby("0");
		addSubscription(apiStores.productList(request),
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
	/**
	 * Uses a YHProductRequest with only the version set, so category, page and order stay unset.
	 */
	public void Banner() {
		YHProductRequest request=new YHProductRequest();
		request.setVersion(Constant.version);
		addSubscription(apiStores.banner(request),
				new ApiCallback<YHResponse<YHBanner>>() {

					@Override
					public void onSuccess(YHResponse<YHBanner> model) {
						mvpView.setBanner(model.getDatas());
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
	 * Meun and model both read YHBanner lists and deliver them to setmenu and setModel.
	 */
	public void Meun() {
		YHRequest request=new YHRequest();
		request.setVersion(Constant.version);
		addSubscription(apiStores.menu(request),
				new ApiCallback<YHResponse<YHBanner>>() {
					@Override
					public void onSuccess(YHResponse<YHBanner> model) {
						mvpView.setmenu(model.getDatas());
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
	public void model() {
		YHRequest request=new YHRequest();
		request.setVersion(Constant.version);
		addSubscription(apiStores.model(request),
				new ApiCallback<YHResponse<YHBanner>>() {

					@Override
					public void onSuccess(YHResponse<YHBanner> model) {
						mvpView.setModel(model.getDatas());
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
