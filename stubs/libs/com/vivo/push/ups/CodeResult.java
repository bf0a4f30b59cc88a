package com.vivo.push.ups;

/**
 * Stand-in for the vivo push SDK's com.vivo.push.ups.CodeResult: a return code (0 is success).
 */
public class CodeResult {

    private final int returnCode;

    public CodeResult(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
