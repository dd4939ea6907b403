/*
 * Request body for the product endpoints, adding optional filter and lookup fields to YHRequest.
 * Several endpoints share this one type, so a caller sets just the fields its call uses. Any field
 * left unset stays null, and no setter checks its value.
 */
package com.lq.hsyhq.http.model.net;

public class YHProductRequest extends YHRequest {
    private String orderby;
    private String pid;
    private String id;
    private String cid;
    private String searchKey;
    private String parsingKey;

    public String getOrderby() {
        return orderby;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getParsingKey() {
        return parsingKey;
    }

    public void setParsingKey(String parsingKey) {
        this.parsingKey = parsingKey;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
