/*
 * Holds one flag set through the Builder; nothing here reads it back.
 */
package com.vivo.push;

/**
 * Stand-in for the vivo push SDK's com.vivo.push.PushConfig: the settings given to
 * PushClient.initialize.
 */
public class PushConfig {

    private final boolean agreePrivacyStatement;

    private PushConfig(boolean agreePrivacyStatement) {
        this.agreePrivacyStatement = agreePrivacyStatement;
    }

    public static class Builder {

        private boolean agreePrivacyStatement;

        public Builder agreePrivacyStatement(boolean agree) {
            this.agreePrivacyStatement = agree;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(agreePrivacyStatement);
        }
    }
}
