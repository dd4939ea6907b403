/*
 * Sends a product password string to the server and hands the parsed result to the web-view
 * screen. parsingPwd Base64-encodes the text into a request, passes the API call and a callback to
 * addSubscription, and the callback updates the view through mvpView.
 */
package com.lq.hsyhq.contract;

import android.util.Base64;

import com.lq.hsyhq.base.BasePresenter;
import com.lq.hsyhq.common.Constant;
import com.lq.hsyhq.http.ApiCallback;
import com.lq.hsyhq.http.model.bean.ProductKouLing;
import com.lq.hsyhq.http.model.net.YHProductRequest;
import com.lq.hsyhq.http.model.net.YHResponse;

public class WebViewPresenter extends BasePresenter<WebViewView> {

    public WebViewPresenter(WebViewView view) {
        super(view);
    }

    @Override
    public void parsingPwd(String pid) {
        YHProductRequest request = new YHProductRequest();
        request.setVersion(Constant.version);
        // Base64.DEFAULT breaks its output into lines, so removing "\n" keeps the key on one line.
        // The bytes use the platform default charset, and a null pid throws here before any
        // request is built.
        request.setParsingKey(Base64.encodeToString(pid.getBytes(), Base64.DEFAULT).replace("\n", ""));
        addSubscription(apiStores.parsingPwd(request), new ApiCallback<YHResponse<ProductKouLing>>() {
            @Override
            public void onSuccess(YHResponse<ProductKouLing> response) {
                // Only a non-negative code reaches setCoupon. A negative code, like any failure,
                // leaves the view unchanged apart from the loading state.
                if (response.getCode() >= 0) {
                    mvpView.setCoupon(response.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
                mvpView.dismissLoad();
            }
        });
    }

}
