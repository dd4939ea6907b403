// Stand-in for the Alibaba mtop SDK's string helper (not served by any registry).
package mtopsdk.common.util;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
