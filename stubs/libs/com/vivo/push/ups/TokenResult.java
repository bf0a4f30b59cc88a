package com.vivo.push.ups;

/**
 * Stand-in for the vivo push SDK's com.vivo.push.ups.TokenResult: the return code of
 * VUpsManager.registerToken (0 is success).
 */
public class TokenResult {

    private final int returnCode;

    public TokenResult(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
