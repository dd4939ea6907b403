/*
 * Holds one product's listing data: id and titles, main image, prices, sales, coupon code, two
 * image lists and the shop's name and logo. Each field has a plain getter and setter with no
 * checks, and every field stays null until set.
 */
package com.lq.hsyhq.http.model.bean;

import java.util.List;

public class LmProduct {
    private String pid;
    private String pname;
    private String short_title;
    private String proimg;
    /**
     * Price, sales and old price are strings, so sorting or arithmetic on them needs parsing
     * first.
     */
    private String price;
    private String sales;
    private String oldprice;
    private String couponcode;
    /**
     * The getters return the stored list itself, so edits made through them change this product.
     */
    private List<String> smallImages;
    private List<String> detailImages;
    private String shopname;
    private String shoplogo;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getShort_title() {
        return short_title;
    }

    public void setShort_title(String short_title) {
        this.short_title = short_title;
    }

    public String getProimg() {
        return proimg;
    }

    public void setProimg(String proimg) {
        this.proimg = proimg;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getOldprice() {
        return oldprice;
    }

    public void setOldprice(String oldprice) {
        this.oldprice = oldprice;
    }

    public String getCouponcode() {
        return couponcode;
    }

    public void setCouponcode(String couponcode) {
        this.couponcode = couponcode;
    }

    public List<String> getSmallImages() {
        return smallImages;
    }

    public void setSmallImages(List<String> smallImages) {
        this.smallImages = smallImages;
    }

    public List<String> getDetailImages() {
        return detailImages;
    }

    public void setDetailImages(List<String> detailImages) {
        this.detailImages = detailImages;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShoplogo() {
        return shoplogo;
    }

    public void setShoplogo(String shoplogo) {
        this.shoplogo = shoplogo;
    }
}
