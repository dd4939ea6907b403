/*
 * Pages through the products of one category for a ProductListView. getProduct and getProductMore
 * send the same request: the caller's category id, page number and order key, a fixed page size of
 * 10 and the app version. They differ only in whether the list goes to setProduct or
 * setProductMore. A failure goes to setfail, and onFinish calls dismissLoad.
 */
package com.lq.hsyhq.contract;

import com.lq.hsyhq.base.BasePresenter;
import com.lq.hsyhq.common.Constant;
import com.lq.hsyhq.http.ApiCallback;
import com.lq.hsyhq.http.model.bean.LmProduct;
import com.lq.hsyhq.http.model.net.YHProductRequest;
import com.lq.hsyhq.http.model.net.YHResponse;

public class ProductListPresenter extends BasePresenter<ProductListView> {
    public ProductListPresenter(ProductListView v) {
        super(v);
    }

    /**
     * For example, getProduct("5", 1, "0") requests page 1 of category 5 in order "0", with 10
     * items per page.
     */
    public void getProduct(String cid,int pageno,String indexby) {
		YHProductRequest request=new YHProductRequest();
		request.setCid(cid);
		request.setPageNo(pageno);
		request.setPageSize(10);
		request.setOrderby(indexby);
        request.setVersion(Constant.version);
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
     * The caller supplies the page number to fetch; nothing here tracks which page was last
     * loaded.
     */
    public void getProductMore(String cid,int pageno,String indexby) {
		YHProductRequest request=new YHProductRequest();
		request.setCid(cid);
		request.setPageNo(pageno);
		request.setPageSize(10);
		request.setOrderby(indexby);
        request.setVersion(Constant.version);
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
}
