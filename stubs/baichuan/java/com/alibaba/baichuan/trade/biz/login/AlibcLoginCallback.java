// Stand-in for the Alibaba Baichuan trade/sign-in SDK (not served by any registry): sign-in/sign-out callback.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int code);

    void onFailure(int code, String msg);
}
