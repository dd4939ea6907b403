// Stand-in for the GeTui push SDK (not served by any registry): the client's state store, which ResetTask writes through.
package com.igexin.push.core.b;

import java.util.HashMap;
import java.util.Map;

public class g {
    private static final g INSTANCE = new g();
    private final Map<Integer, String> table = new HashMap<>();
    private final Map<Integer, String> saved = new HashMap<>();

    public static g a() {
        return INSTANCE;
    }

    /** Writes the client's current state into the table and commits it. */
    public void reset() {
        ResetTask task = new ResetTask(this);
        task.c = table;
        task.a();
    }

    /** Commits the table. */
    public void f() {
        saved.clear();
        saved.putAll(table);
    }

    /** The committed value under key. */
    public String get(int key) {
        return saved.get(key);
    }

    static void access$4500(g store, Map<Integer, String> table, int key, String value) {
        table.put(key, value);
    }

    static void access$4600(g store, Map<Integer, String> table, int key, String value) {
        table.put(key, value);
    }

    /** The value as it is stored: unchanged. */
    static String access$4900(g store, String value) {
        return value;
    }
}
