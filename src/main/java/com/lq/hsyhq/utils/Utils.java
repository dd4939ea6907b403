/*
 * Groups unrelated static helpers: two-decimal number formatting, coupon-text parsing, and device
 * queries for the IMEI and the ROM through getprop.
 */
package com.lq.hsyhq.utils;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lq.hsyhq.MyApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;

public class Utils {

    public static String conversionDouble(Double d) {
        String s = "";
        if (d == null) {
            s = "";
        } else {
            // Values that round to zero at two decimals print as "0.00", and null gives an empty
            // string.
            if (d < 0.005 && d > -0.005) {
                s = "0.00";
            } else if (d >= 0.005 && d < 0.995) {
                DecimalFormat df = new DecimalFormat("########.00 ");
                String dff = df.format(d);
                s = "0" + dff;

            } else if (d >= 0.995 && d < 1) {
                DecimalFormat df = new DecimalFormat("########.00 ");
                s = df.format(d);
            } else if (d <= -0.005 && d > -0.995) {
                DecimalFormat df = new DecimalFormat("########.00 ");
                String dff = df.format(d);
                s = "-0" + dff.substring(1);
            } else {
                DecimalFormat df = new DecimalFormat("########.00 ");
                s = df.format(d);
            }
        }

        return s;

    }
    public static String getCoupon(String oldpiece,String coupon){
        double olePrice =Double.parseDouble(oldpiece);
        double price = 0;
        try {
            price =Double.parseDouble(coupon.split("\u51cf")[1].replace("\u51cf", "").replace("\u5143", ""));

        }catch (Exception e){
        return olePrice+"";
        }

        price = olePrice-price;

            return price+"";
    }
    /**
     * Same extraction as getCoupon. Any failure returns coupon unchanged.
     */
    public static String getCouponstr(String coupon){
        double price = 0;
        try {
            price =Double.parseDouble(coupon.split("\u51cf")[1].replace("\u51cf", "").replace("\u5143", ""));

        }catch (Exception e){
            return coupon+"";
        }


        return price+"";
    }

    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        // Ignores both arguments and always reports false.
        return false;


    }

    public static String getImei() {
        // Asks the telephony service of the MyApp.application context for the device ID.
        TelephonyManager TelephonyMgr = (TelephonyManager) MyApp.application.getSystemService(Context.TELEPHONY_SERVICE);
        return TelephonyMgr.getDeviceId();
    }

    public static boolean isMIUIRom() {
        String property = getSystemProperty("ro.miui.ui.version.name");
        // True when getprop returns a non-empty value for the MIUI version property; a null result
        // counts as empty.
        return !TextUtils.isEmpty(property);


    }

    /**
     * 获取 Android SystemProperty 属性
     */
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            // Runs the getprop shell command and keeps only the first output line, which is null
            // if the command prints nothing; an IOException returns null.
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
        return line;


    }
}
