// Stand-in for the Alibaba Baichuan trade/sign-in SDK (not served by any registry): a page the trade SDK opens.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
    public abstract String getUrl();
}
