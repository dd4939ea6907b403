/*
 * Callback that FankuiPresenter calls when a feedback submission succeeds.
 */
package com.lq.hsyhq.contract;

import com.lq.hsyhq.base.BaseView;

public interface FankuiView extends BaseView {
	void submitSucc();
}
