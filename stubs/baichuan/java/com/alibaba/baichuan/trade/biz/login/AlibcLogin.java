// Stand-in for the Alibaba Baichuan trade/sign-in SDK (not served by any registry): a plain sign-in service.
package com.alibaba.baichuan.trade.biz.login;

/**
 * Signs in the account named by the system property stub.alibc.account (avatar from
 * stub.alibc.avatar); with no account set, sign-in fails.
 */
public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private Session session = new Session();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return session.nick != null;
    }

    public Session getSession() {
        return session;
    }

    public void showLogin(AlibcLoginCallback callback) {
        String account = System.getProperty("stub.alibc.account");
        if (account == null || account.isEmpty()) {
            callback.onFailure(-1, "no account to sign in (stub.alibc.account)");
            return;
        }
        Session signedIn = new Session();
        signedIn.nick = account;
        signedIn.avatarUrl = System.getProperty("stub.alibc.avatar");
        signedIn.openId = "open-" + account;
        signedIn.openSid = "sid-" + account;
        session = signedIn;
        callback.onSuccess(0);
    }

    public void logout(AlibcLoginCallback callback) {
        session = new Session();
        callback.onSuccess(0);
    }
}
