package com.lq.hsyhq.http.model.net;

import java.util.List;

/**
 * Search suggestions: each row holds the suggestion first.
 */
public class TagResponse {
    private List<List<String>> result;

    public List<List<String>> getResult() {
        return result;
    }

    public void setResult(List<List<String>> result) {
        this.result = result;
    }
}
