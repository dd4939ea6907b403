/*
 * Opens the product screen for pids the test server knows and checks the loaded details, the title
 * bar driven by scrolling, sharing, and the buy and coupon buttons. A second product covers the
 * case with no coupon and a single image, and an unknown pid covers the server's error path. The
 * open helper waits for loaded data before any assertion reads the views.
 */
package com.lq.hsyhq.view;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lq.hsyhq.AppTestCase;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** The product screen. */
public class ProductActivityTest extends AppTestCase {

    /**
     * Waits on both the original-price label and the recommendation list, so that no assertion
     * reads either one before it has filled.
     */
    private static ProductActivity open(String pid) {
        ProductActivity screen = start(ProductActivity.class, pid);
        waitFor(() -> screen.old_price_tv.getText().toString().startsWith("原价") && !screen.lmProducts.isEmpty());
        return screen;
    }

    private static int titleAlphaAfter(ProductActivity screen, int dy) {
        // dispatchOnScrolled is not public, so it is called by reflection to run the scroll
        // listeners with the given dy; the alpha is the top byte of the background colour.
        ReflectionHelpers.callInstanceMethod(screen.recyclerView, "dispatchOnScrolled",
                ClassParameter.from(int.class, 0), ClassParameter.from(int.class, dy));
        return ((ColorDrawable) screen.llSearch.getBackground()).getColor() >>> 24;
    }

    @Test
    public void couponProductShowsDetailsPricesRecommendationsSharesAndBuys() {
        String base = server.baseUrl();
        ProductActivity screen = open("100001");
        assertEquals("夏季新款 碎花 雪纺连衣裙 女 中长款", screen.proname_tv.getText().toString());
        assertEquals("已售3521件", screen.sales_tv.getText().toString());
        assertEquals("小鹿女装旗舰店", screen.shop_name.getText().toString());
        // The main image comes first, then the gallery images, and the banner's pager holds one
        // page for each entry.
        assertEquals(Arrays.asList(base + "/static/p01.png", base + "/static/g1.png", base + "/static/g2.png"),
                ReflectionHelpers.getField(screen, "proImage"));
        assertEquals(3, ((ViewPager) screen.mzBannerView.getChildAt(0)).getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.jsmx_rl.getVisibility());
        String details = shadowOf(screen.mz_wv).getLastLoadDataWithBaseURL().data;
        assertTrue(details, details.contains("<img src='" + base + "/static/d3.png' style='width:100%' />"));
        assertEquals("69.00", screen.price_tv.getText().toString());
        assertEquals("原价89.00", screen.old_price_tv.getText().toString());
        assertEquals("20", screen.counpVal_tv.getText().toString());
        assertEquals("领券立省20元", screen.buy_tv.getText().toString());
        assertEquals(6, screen.lmProducts.size());
        assertEquals("100002", screen.lmProducts.get(0).getPid());
        // One more than the six recommendations.
        assertEquals(7, screen.recyclerView.getAdapter().getItemCount());

        // Offsets add up across calls, 320, then 720, then back to 0, giving half, full and zero
        // opacity.
        assertEquals(127, titleAlphaAfter(screen, 320));
        assertEquals(255, titleAlphaAfter(screen, 400));
        assertEquals(0, titleAlphaAfter(screen, -720));

        // Registering this activity lets the share intent resolve to that package.
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        screen.share_rl.performClick();
        Intent share = nextStarted(screen);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("夏季新款 碎花 雪纺连衣裙 女 中长款\n【原价】89.00元\n【券后价】69.00元\n"));
        // The share text is split with plain newlines, and no HTML line-break tag may appear in
        // it.
        assertFalse(text, text.contains("<br/>"));

        String uland = base + "/coupon/100001.html";
        // Buy and coupon both open the same coupon page through ACTION_VIEW.
        screen.buy_rl.performClick();
        Intent buy = nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertEquals(uland, buy.getDataString());
        assertEquals("正前往淘宝领券...", getTextOfLatestToast());
        screen.counp_rl.performClick();
        assertEquals(uland, nextStarted(screen).getDataString());
    }

    @Test
    public void noCouponProductWithOneImageShowsMainImageNoDetailsAndPlainBuyLabel() {
        ProductActivity screen = open("100016");
        assertEquals(Arrays.asList(server.baseUrl() + "/static/p16.png"), ReflectionHelpers.<List<String>>getField(screen, "proImage"));
        // With a single image and no coupon, the details row is hidden and the buy label no longer
        // names a saving.
        assertEquals(View.GONE, screen.jsmx_rl.getVisibility());
        assertEquals("原价19.90", screen.old_price_tv.getText().toString());
        assertEquals("立即购买", screen.buy_tv.getText().toString());
    }

    @Test
    public void unknownProductShowsServerMessageAndClosesAndCannotShareOrBuy() {
        ProductActivity screen = start(ProductActivity.class, "999999");
        waitFor(screen::isFinishing);
        assertEquals("商品不存在", getTextOfLatestToast());

        // After the error nothing was loaded, so share shows its out-of-coupons toast, and the buy
        // and coupon taps start no activity.
        screen.share_rl.performClick();
        assertEquals("来晚来一步,券已经领完~", getTextOfLatestToast());
        screen.buy_rl.performClick();
        screen.counp_rl.performClick();
        assertNull(nextStarted(screen));
    }
}
