// Stand-in for the Taobao open API SDK's string helper (not served by any registry).
package com.taobao.api.internal.util;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
