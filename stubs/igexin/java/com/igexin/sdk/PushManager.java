// Stand-in for the GeTui push SDK (not served by any registry): registers the client and hands out its id.
package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private String clientId;
    private Context context;
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Gives the client an id for the life of the process, records it with the registration time
     * and a device token in core.g, and lets the store write that state.
     */
    public void initialize(Context context, Class<?> serviceClass) {
        this.context = context;
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        com.igexin.push.core.g.y = clientId;
        com.igexin.push.core.g.q = System.currentTimeMillis();
        com.igexin.push.core.g.r = UUID.nameUUIDFromBytes((context.getPackageName() + "/" + clientId)
                .getBytes()).toString().replace("-", "");
        com.igexin.push.core.b.g.a().reset();
        if (intentService != null) {
            deliverClientId();
        }
    }

    /** Hands the client id to the given service's onReceiveClientId (now, or once there is one). */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        this.context = context;
        intentService = serviceClass;
        if (clientId != null) {
            deliverClientId();
        }
    }

    private void deliverClientId() {
        try {
            intentService.newInstance().onReceiveClientId(context, clientId);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
