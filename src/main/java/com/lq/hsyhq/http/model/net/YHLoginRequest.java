/*
 * Request with avatar url, nick, open id and open sid, the same account fields YHMember has
 * without its id, plus the inherited version and paging.
 */
package com.lq.hsyhq.http.model.net;

public class YHLoginRequest extends YHRequest {
    private String avatarUrl;
    private String nick;
    private String openId;
    private String openSid;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenSid() {
        return openSid;
    }

    public void setOpenSid(String openSid) {
        this.openSid = openSid;
    }
}
