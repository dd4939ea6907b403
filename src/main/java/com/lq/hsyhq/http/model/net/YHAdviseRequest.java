/*
 * Request carrying feedback content and a contact string, plus the version and paging it inherits
 * from YHRequest.
 */
package com.lq.hsyhq.http.model.net;

public class YHAdviseRequest extends YHRequest {
    private String content;
    private String contact;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
