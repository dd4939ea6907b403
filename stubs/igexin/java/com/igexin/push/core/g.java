// Stand-in for the GeTui push SDK (not served by any registry): the client's state (client id, registration time, device token).
package com.igexin.push.core;

public class g {
    public static String y;
    public static long q;
    public static String r;
}
