// Stand-in for the LitePal database library (not served by any registry): only its set-up call.
package org.litepal;

import android.content.Context;

public class LitePal {
    private static Context context;

    /** Keeps the application context the library works in. */
    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
