/*
 * Serves a MyView through two calls. getShare fetches the share configuration as a single YHShare,
 * read with getData rather than as a list. login registers a user from a nickname, an avatar URL,
 * an open id and a session id. Both calls report failures through setfail and call dismissLoad in
 * onFinish.
 */
package com.lq.hsyhq.contract;

import com.lq.hsyhq.base.BasePresenter;
import com.lq.hsyhq.common.Constant;
import com.lq.hsyhq.http.ApiCallback;
import com.lq.hsyhq.http.model.bean.YHMember;
import com.lq.hsyhq.http.model.bean.YHShare;
import com.lq.hsyhq.http.model.net.YHLoginRequest;
import com.lq.hsyhq.http.model.net.YHRequest;
import com.lq.hsyhq.http.model.net.YHResponse;

public class MyPresenter extends BasePresenter<MyView> {
	public MyPresenter(MyView v) {
		super(v);
	}

	public void getShare() {
		YHRequest request = new YHRequest();
		request.setVersion(Constant.version);
		addSubscription(apiStores.getShareConfig(request),
				new ApiCallback<YHResponse<YHShare>>() {

					@Override
					public void onSuccess(YHResponse<YHShare> model) {
						mvpView.setShare(model.getData());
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
	 * The parameters arrive as nickname, head image, sid, openid, which differs from the order of
	 * the setters. The YHMember in the response is not passed on; the view only hears
	 * setLoginSucc.
	 */
	public void login(String nikcname,String headimg,String sid,String openid) {
		YHLoginRequest request = new YHLoginRequest();
		request.setVersion(Constant.version);
		request.setAvatarUrl(headimg);
		request.setNick(nikcname);
		request.setOpenId(openid);
		request.setOpenSid(sid);
		addSubscription(apiStores.register(request),
				new ApiCallback<YHResponse<YHMember>>() {

					@Override
					public void onSuccess(YHResponse<YHMember> model) {
						mvpView.setLoginSucc();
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
