// Stand-in for the Alibaba Baichuan trade/sign-in SDK (not served by any registry): the shopping cart page.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyCartsPage extends AlibcBasePage {
    /** The cart page's URL comes from the system property stub.alibc.cart.url. */
    @Override
    public String getUrl() {
        return System.getProperty("stub.alibc.cart.url", "about:blank");
    }
}
