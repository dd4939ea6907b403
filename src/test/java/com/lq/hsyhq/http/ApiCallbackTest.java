/*
 * Checks how ApiCallback turns request outcomes into calls on its three hooks, each recorded in
 * the calls buffer. onError maps exception types and HTTP status codes to messages for onFailure.
 * onNext sends answers with code 0 to onSuccess and other codes to onFailure with their message.
 * Both onError and onCompleted end with onFinish.
 */
package com.lq.hsyhq.http;

import com.lq.hsyhq.http.model.net.YHResponse;

import org.junit.Test;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import static org.junit.Assert.assertEquals;

/** The rules every request rests on: errors and answer codes become messages, and each request finishes. */
public class ApiCallbackTest {
    /**
     * Log of hook calls. Failures and successes end in "|", while finish adds no separator, so
     * "a|finish" means one failure and then finish.
     */
    private final StringBuilder calls = new StringBuilder();
    private final ApiCallback<YHResponse<Object>> callback = new ApiCallback<YHResponse<Object>>() {
        @Override
        public void onSuccess(YHResponse<Object> model) {
            calls.append("success ").append(model.getMsg()).append('|');
        }

        @Override
        public void onFailure(String msg) {
            calls.append(msg).append('|');
        }

        @Override
        public void onFinish() {
            calls.append("finish");
        }
    };

    /**
     * Builds a retrofit HttpException for a status code with an empty body. For unmapped codes
     * such as 500, the message is retrofit's default text, "HTTP 500 Response.error()".
     */
    private static HttpException http(int code) {
        return new HttpException(Response.error(code, ResponseBody.create(null, "")));
    }

    /**
     * Clears the log first, so the result holds only what this one error produced.
     */
    private String after(Throwable e) {
        calls.setLength(0);
        callback.onError(e);
        return calls.toString();
    }

    private void answer(int code, String msg) {
        YHResponse<Object> r = new YHResponse<>();
        r.setCode(code);
        r.setMsg(msg);
        callback.onNext(r);
    }

    @Test
    public void errorsAndCodesBecomeMessagesAndEveryRequestFinishes() {
        assertEquals("网络不给力|finish", after(http(504)));
        assertEquals("服务器异常，请稍后再试|finish", after(http(502)));
        assertEquals("服务器异常，请稍后再试|finish", after(http(404)));
        // A 500 matches none of the mapped codes, so the exception's own message passes through,
        // like the IllegalStateException's message below.
        assertEquals("HTTP 500 Response.error()|finish", after(http(500)));
        assertEquals("连接超时|finish", after(new SocketTimeoutException()));
        assertEquals("连接超时|finish", after(new ConnectException()));
        assertEquals("连接超时|finish", after(new InterruptedException()));
        assertEquals("当前网络不可用|finish", after(new UnknownHostException()));
        assertEquals("编码错误|finish", after(new UnsupportedEncodingException()));
        assertEquals("出错了|finish", after(new IllegalStateException("出错了")));

        // Answers add no finish of their own; only onCompleted adds it, once, after all three.
        calls.setLength(0);
        answer(1, "商品不存在");
        answer(-1, "请重试");
        answer(0, "ok");
        callback.onCompleted();
        assertEquals("商品不存在|请重试|success ok|finish", calls.toString());
    }
}
