// Stand-in for the Alibaba Baichuan trade/sign-in SDK (not served by any registry): result of a trade (a holder).
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
