/*
 * Runs the shared helpers on fixed inputs and pins each exact output. The first test covers the
 * two money formatters, number, distance and coupon parsing, the date helpers and list
 * de-duplication. The second covers the three clipboard copy routines and the preference store on
 * the Robolectric application, so any change to rounding, suffixes or spacing shows up here.
 */
package com.lq.hsyhq.utils;

import android.content.ClipboardManager;
import android.content.Context;

import com.lq.hsyhq.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.function.DoubleFunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The formatting and parsing rules, the clipboard and the preferences. */
public class UtilitiesTest extends AppTestCase {

    @Test
    public void pricesCountsCouponsAndDatesFormatAsTheScreensShowThem() throws Exception {
        // Both money formatters must agree, so every case runs against each of them through a
        // DoubleFunction.
        for (DoubleFunction<String> money : Arrays.<DoubleFunction<String>>asList(CommonUtil::conversionDouble,
                Utils::conversionDouble)) {
            // Values that round to zero come out as 0.00 with no trailing space, while every other
            // case here carries one; 0.005 gives 0.01.
            assertEquals("0.00", money.apply(0.004));
            assertEquals("0.00", money.apply(-0.004));
            assertEquals("0.01 ", money.apply(0.005));
            assertEquals("0.99 ", money.apply(0.994));
            assertEquals("1.00 ", money.apply(0.996));
            assertEquals("-0.30 ", money.apply(-0.3));
            assertEquals("12.50 ", money.apply(12.5));
        }
        // Only the Utils formatter takes a boxed value, and null gives an empty string.
        assertEquals("", Utils.conversionDouble(null));
        assertEquals("3.1", CommonUtil.formatOneDecimal("3.14159"));
        // Input that is not a number comes back unchanged.
        assertEquals("券", CommonUtil.formatOneDecimal("券"));
        assertEquals(3, CommonUtil.conversionInt(2.5));
        assertEquals(0, CommonUtil.getCommission(3.0), 0);
        assertEquals(4, CommonUtil.getCommission(10.0), 0);

        // Counts below ten thousand stay as given; larger ones switch to the 万 or 亿 unit with one
        // decimal, and a whole 1亿 drops the decimal.
        assertEquals("9999", CommonUtil.formatNum("9999"));
        assertEquals("1.5万", CommonUtil.formatNum("15000"));
        assertEquals("1亿", CommonUtil.formatNum("100000000"));
        assertEquals("1.2亿", CommonUtil.formatNum("123456789"));
        // Metres are shown as kilometres with one decimal, so 50 m (0.05 km) becomes 0.1.
        assertEquals("0.1公里", CommonUtil.conversionDistance(50.0));
        assertEquals("1.2公里", CommonUtil.conversionDistance(1234.0));

        // The amount after 减 is taken off the price, so 100 − 20 gives 80.0; text without that
        // pattern leaves both the price and the text as they were.
        assertEquals("80.0", Utils.getCoupon("100", "满100减20元"));
        assertEquals("20.0", Utils.getCouponstr("满100减20元"));
        assertEquals("100.0", Utils.getCoupon("100", "无门槛券"));
        assertEquals("无门槛券", Utils.getCouponstr("无门槛券"));

        // Returns 1 when the first date is later and -1 when it is earlier.
        assertEquals(1, CommonUtil.compareDateByString("2018-05-02", "2018-05-01"));
        assertEquals(-1, CommonUtil.compareDateByString("2018-04-30", "2018-05-01"));
        assertEquals("2018-05-01 08:00", CommonUtil.conversionTime("2018-05-01 08:00"));
        assertEquals("2018-01-01 00:00:00", CommonUtil.unixTimestampToDate("1514736000000"));
        // Duplicates are dropped and each element keeps the position where it first appeared.
        assertEquals(Arrays.asList("女装", "男装", "鞋包"), CommonUtil.removeDuplicatedElements(
                new LinkedList<>(Arrays.asList("女装", "男装", "女装", "鞋包", "男装"))));
        // isNum reports failure by throwing ClassCastException rather than returning a flag, and a
        // minus sign counts as not a number.
        CommonUtil.isNum("12.5");
        for (String bad : new String[] {"12a", "-1"}) {
            try {
                CommonUtil.isNum(bad);
                fail(bad);
            } catch (ClassCastException expected) {
                assertEquals("不是数值类型", expected.getMessage());
            }
        }
    }

    @Test
    public void clipboardAndPreferencesKeepWhatTheyAreGiven() {
        Context app = RuntimeEnvironment.getApplication();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Two of the routines are read back through the primary clip, and CopyToClipboard2 through
        // the older getText call.
        CopyToClipboardUtil.copyToClipboard(app, "满100减20元");
        assertEquals("满100减20元", clip.getPrimaryClip().getItemAt(0).getText().toString());
        CopyToClipboardUtil.CopyToClipboard2(app, "口令");
        assertEquals("口令", clip.getText().toString());
        CopyToClipboardUtil.CopyToClipboard3(app, "链接");
        assertEquals("链接", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // MyApp initialised the preferences.
        PreferenceUtils.setPrefString(app, "nick", "小明");
        PreferenceUtils.setPrefBoolean(app, "first", true);
        assertEquals("小明", PreferenceUtils.getPrefString(app, "nick", ""));
        assertTrue(PreferenceUtils.getPrefBoolean(app, "first", false));
        // A key that was never set yields the caller's default.
        assertEquals("无", PreferenceUtils.getPrefString(app, "missing", "无"));
        assertTrue(PreferenceUtils.hasKey(app, "nick"));
    }
}
