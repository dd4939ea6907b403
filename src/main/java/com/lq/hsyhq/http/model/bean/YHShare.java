/*
 * Holds share data: the url to share, an icon, a title and a subtitle, as strings with a getter
 * and setter each.
 */
package com.lq.hsyhq.http.model.bean;

public class YHShare {
    private String share_url;
    private String icon;
    private String title;
    private String subtitle;

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
