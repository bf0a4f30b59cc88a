package com.norvotec.jd831.utils;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM2Engine;

/**
 * SM2 engine with a switch for the order of the ciphertext parts. CIPHERMODE_NORM gives the
 * standard order C1C3C2; any other mode gives the older order C1C2C3.
 */
public class SM2EngineExtend {
    public static final int CIPHERMODE_NORM = 1;

    private SM2Engine engine;

    public void init(boolean forEncryption, int cipherMode, CipherParameters param) {
        engine = new SM2Engine(cipherMode == CIPHERMODE_NORM ? SM2Engine.Mode.C1C3C2 : SM2Engine.Mode.C1C2C3);
        engine.init(forEncryption, param);
    }

    public byte[] processBlock(byte[] in, int inOff, int inLen) throws InvalidCipherTextException {
        return engine.processBlock(in, inOff, inLen);
    }
}
