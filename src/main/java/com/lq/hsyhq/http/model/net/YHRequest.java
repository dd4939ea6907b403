/*
 * Base of the requests: a version string and paging. pageNo and pageSize are ints that are 0 until
 * set, and version stays null.
 */
package com.lq.hsyhq.http.model.net;

public class YHRequest {
    private String version;
    private int pageNo;
    private int pageSize;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
