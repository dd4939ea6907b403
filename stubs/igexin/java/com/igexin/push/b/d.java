// Stand-in for the GeTui push SDK (not served by any registry): a task that writes into the store's table.
package com.igexin.push.b;

import java.util.Map;

public abstract class d {
    public Map<Integer, String> c;

    public abstract void a();
}
