/*
 * Plain data holder for the product and coupon details that findCoupon and parsingPwd return. It
 * extends YHResponse, so it carries whatever that base type holds alongside these fields. Every
 * field is a String with a plain getter and setter, and nothing is validated or converted.
 */
package com.lq.hsyhq.http.model.bean;

import com.lq.hsyhq.http.model.net.YHResponse;

/**
 * Declared with the raw YHResponse type, so no payload type parameter is fixed here.
 */
public class ProductKouLing extends YHResponse {
    private String good_id;
    private String share_token;
    private String good_title;
    private String good_pic;
    /**
     * Prices, coupon value and commission figures are kept as text, so callers must parse them
     * before doing any arithmetic, and a non-numeric value fails at that point rather than here.
     */
    private String origin_price;
    private String current_price;
    private String quan_price;
    private String uland_url;
    private String token;
    private String commission_rate;
    private String commission;

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public String getShare_token() {
        return share_token;
    }

    public void setShare_token(String share_token) {
        this.share_token = share_token;
    }

    public String getGood_title() {
        return good_title;
    }

    public void setGood_title(String good_title) {
        this.good_title = good_title;
    }

    public String getGood_pic() {
        return good_pic;
    }

    public void setGood_pic(String good_pic) {
        this.good_pic = good_pic;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public void setQuan_price(String quan_price) {
        this.quan_price = quan_price;
    }

    public String getUland_url() {
        return uland_url;
    }

    public void setUland_url(String uland_url) {
        this.uland_url = uland_url;
    }

    public String getCurrent_price() {
        return current_price;
    }

    public void setCurrent_price(String current_price) {
        this.current_price = current_price;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }
}
