package com.lq.hsyhq.base;

/**
 * What every presenter can ask of its screen: show a failure message and close the loading
 * indicator.
 */
public interface BaseView {
    void setfail(String msg);

    void dismissLoad();
}
