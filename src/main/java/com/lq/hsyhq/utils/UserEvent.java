/*
 * Carries an event name and value, both fixed at construction and unchecked, so either may be
 * null.
 */
package com.lq.hsyhq.utils;

/**
 * EventBus事件：登录(login)、退出(login_out)等
 */
public class UserEvent {

    private String name;
    private String value;

    public UserEvent(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
