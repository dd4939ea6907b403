// Stand-in for the MNProgressHUD dialog library (not served by any registry): progress dialog settings.
package com.maning.mndialoglibrary.config;

public class MDialogConfig {
    public boolean canceledOnTouchOutside;

    public static class Builder {
        private final MDialogConfig config = new MDialogConfig();

        public Builder isCanceledOnTouchOutside(boolean cancel) {
            config.canceledOnTouchOutside = cancel;
            return this;
        }

        public MDialogConfig build() {
            return config;
        }
    }
}
