/*
 * Loads data for one product, keyed by its pid, for a ProductView: the product itself, its coupon
 * as a ProductKouLing and a list of recommended products. Each call sends only the pid and the
 * version. Each call is independent and ends with dismissLoad, and nothing here orders the three.
 */
package com.lq.hsyhq.contract;

import com.lq.hsyhq.base.BasePresenter;
import com.lq.hsyhq.common.Constant;
import com.lq.hsyhq.http.ApiCallback;
import com.lq.hsyhq.http.model.bean.LmProduct;
import com.lq.hsyhq.http.model.bean.ProductKouLing;
import com.lq.hsyhq.http.model.net.YHProductRequest;
import com.lq.hsyhq.http.model.net.YHResponse;

public class ProductPresenter extends BasePresenter<ProductView> {
	public ProductPresenter(ProductView v) {
		super(v);
	}

	/**
	 * Uses getData, so a single LmProduct reaches setProduct.
	 */
	public void getProduct(String pid) {
		YHProductRequest request=new YHProductRequest();
		request.setPid(pid);
        request.setVersion(Constant.version);
		addSubscription(apiStores.findProductByPid(request),
				new ApiCallback<YHResponse<LmProduct>>() {

					@Override
					public void onSuccess(YHResponse<LmProduct> model) {
						mvpView.setProduct(model.getData());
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
	 * The coupon response is a single object, which is passed to setCoupon.
	 */
	public void getCoupon(String pid) {
		YHProductRequest request=new YHProductRequest();
		request.setPid(pid);
        request.setVersion(Constant.version);
		addSubscription(apiStores.findCoupon(request),
				new ApiCallback<YHResponse<ProductKouLing>>() {

					@Override
					public void onSuccess(YHResponse<ProductKouLing> model) {
						mvpView.setCoupon(model.getData());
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
	 * Recommendations come back as a list through getDatas, unlike the two single-item calls
	 * above.
	 */
	public void findRecommend(String pid) {
		YHProductRequest request=new YHProductRequest();
		request.setPid(pid);
        request.setVersion(Constant.version);
		addSubscription(apiStores.findRecommend(request),
				new ApiCallback<YHResponse<LmProduct>>() {

					@Override
					public void onSuccess(YHResponse<LmProduct> model) {
						mvpView.setRecommend(model.getDatas());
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
