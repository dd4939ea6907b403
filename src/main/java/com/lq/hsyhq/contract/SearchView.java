/*
 * Receives nested lists of keyword suggestions from SearchPresenter.
 */
package com.lq.hsyhq.contract;

import com.lq.hsyhq.base.BaseView;

import java.util.List;

public interface SearchView extends BaseView {
	void setAutoSearchKey(List<List<String>> lists);
}
