// Stand-in for the Alibaba Baichuan trade/sign-in SDK (not served by any registry): the signed-in account (fields null when signed out).
package com.alibaba.baichuan.trade.biz.login;

public class Session {
    public String nick;
    public String avatarUrl;
    public String openId;
    public String openSid;
}
