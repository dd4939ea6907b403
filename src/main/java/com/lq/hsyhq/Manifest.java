/*
 * Holds the app's custom permission name as a constant string.
 */
package com.lq.hsyhq;

public final class Manifest {
    public static final class permission {
        public static final String hsyhq = "getui.permission.GetuiService.com.lq.hsyhq";
    }
}
