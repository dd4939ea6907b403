/*
 * Rx subscriber base that turns a network stream's events into three callbacks. A response with
 * code 0 goes to onSuccess, and any other code goes to onFailure with the server message. Errors
 * are mapped to a short user-facing message, then onFailure and onFinish run. onFinish also runs
 * on normal completion, so it fires once per stream end.
 */
package com.lq.hsyhq.http;

import com.lq.hsyhq.http.model.net.YHResponse;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 网络框架的统一处理
 */
public abstract class ApiCallback<M extends YHResponse> extends Subscriber<M> {
    public abstract void onSuccess(M model);

    public abstract void onFailure(String msg);

    public abstract void onFinish();

    @Override
    public void onError(final Throwable e) {
        e.printStackTrace();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            String msg = httpException.getMessage();

            // Statuses 504, 502 and 404 replace the exception's message; any other status keeps
            // HttpException's own message.
            if (code == 504) {
                msg = "网络不给力";
            }
            if (code == 502 || code == 404) {
                msg = "服务器异常，请稍后再试";
            }
            onFailure(msg);
        } else if (InterruptedException.class.isInstance(e)) {
            onFailure("连接超时");

        } else if (UnsupportedEncodingException.class.isInstance(e)) {
            onFailure("编码错误");

        } else if (SocketTimeoutException.class.isInstance(e)) {
            onFailure("连接超时");

        } else if (ConnectException.class.isInstance(e)) {
            onFailure("连接超时");
        } else if (UnknownHostException.class.isInstance(e)) {
            onFailure("当前网络不可用");

        } else {
            onFailure(e.getMessage());
        }
        onFinish();
    }

    @Override
    public void onNext(M model) {
        // Code -1 and other nonzero codes are handled alike; concatenating with an empty string
        // turns a null message into the text "null".
        switch (model.getCode()) {
            case 0:
                onSuccess(model);
                break;
            case -1:
                onFailure("" + model.getMsg());
                break;
            default:
                onFailure("" + model.getMsg());
                break;
        }
    }

    @Override
    public void onCompleted() {
        onFinish();
    }
}
