// Stand-in for the MNProgressHUD dialog library (not served by any registry): toast settings (a holder).
package com.maning.mndialoglibrary.config;

import android.graphics.drawable.Drawable;

public class MToastConfig {
    public enum MToastGravity {
        CENTRE
    }

    public Drawable toastIcon;
    public float backgroundCornerRadius;
    public MToastGravity gravity;

    public static class Builder {
        private final MToastConfig config = new MToastConfig();

        public Builder setToastIcon(Drawable icon) {
            config.toastIcon = icon;
            return this;
        }

        public Builder setBackgroundCornerRadius(float radius) {
            config.backgroundCornerRadius = radius;
            return this;
        }

        public Builder setGravity(MToastGravity gravity) {
            config.gravity = gravity;
            return this;
        }

        public MToastConfig build() {
            return config;
        }
    }
}
