/*
 * Holds one category's id, name and icon as strings, each with a getter and setter; fields stay
 * null until set.
 */
package com.lq.hsyhq.http.model.bean;

public class LmCategory {
    private String id;
    private String name;
    private String icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
