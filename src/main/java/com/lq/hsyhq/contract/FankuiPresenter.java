/*
 * Submits user feedback. fankui packs the content text and the contact string with the app version
 * into an advise request. The response payload is ignored, so success only triggers submitSucc. A
 * failure passes its message to setfail, and onFinish calls dismissLoad.
 */
package com.lq.hsyhq.contract;

import com.lq.hsyhq.base.BasePresenter;
import com.lq.hsyhq.common.Constant;
import com.lq.hsyhq.http.ApiCallback;
import com.lq.hsyhq.http.model.net.YHAdviseRequest;
import com.lq.hsyhq.http.model.net.YHResponse;

public class FankuiPresenter extends BasePresenter<FankuiView> {
	public FankuiPresenter(FankuiView v) {
		super(v);
	}

	public void fankui(String neirong, String lianxi) {
		YHAdviseRequest request=new YHAdviseRequest();
		request.setVersion(Constant.version);
		request.setContent(neirong);
		request.setContact(lianxi);
		addSubscription(apiStores.advise(request),
				new ApiCallback<YHResponse<?>>() {

					@Override
					public void onSuccess(YHResponse<?> model) {
						mvpView.submitSucc();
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
