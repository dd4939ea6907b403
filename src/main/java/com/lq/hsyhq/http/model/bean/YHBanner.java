/*
 * Holds one banner's title, image, jump, url and position as strings, each with a getter and
 * setter; nothing here reads or checks jump or position.
 */
package com.lq.hsyhq.http.model.bean;

public class YHBanner {
    private String title;
    private String img;
    private String jump;
    private String url;
    private String position;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
