package com.lq.hsyhq.http.model.net;

import java.util.List;

/**
 * Server reply: code 0 is success; a single object comes in data, a list in datas.
 */
public class YHResponse<T> {
    private int code;
    private String msg;
    private T data;
    private List<T> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }
}
