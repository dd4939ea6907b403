/*
 * Class with no members, so it currently provides no behavior.
 */
package com.lq.hsyhq.utils;

public class BarTextColorUtils {
}
