/*
 * Encrypts a string with SM2 public-key encryption on the sm2p256v1 curve and returns the
 * ciphertext as lowercase hex, or null when any step throws. Each call also stores its plaintext
 * in a static field that getCanShuString reads back. The getter therefore reflects only the most
 * recent encrypt call made anywhere in the process.
 */
package com.norvotec.jd831.utils;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.Security;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.encoders.Hex;

public class SM2Utils {

    /**
     * Last plaintext passed to encrypt; it starts empty and every call overwrites it.
     */
    private static String canShuString="";
    public static String getCanShuString() {
        return canShuString;
    }
    public static String encrypt(String pk,String cs) {
        canShuString=cs;
        String result=null;
        try {
            // This runs on every call; Security.addProvider leaves the list unchanged when a
            // provider with the same name is already installed, so repeated calls don't stack
            // providers.
            Security.addProvider(new BouncyCastleProvider());
            X9ECParameters sm2ECParameters = GMNamedCurves.getByName("sm2p256v1");
            ECDomainParameters domainParameters = new ECDomainParameters(sm2ECParameters.getCurve(), sm2ECParameters.getG(), sm2ECParameters.getN());
            ECCurve curve = sm2ECParameters.getCurve();
            // pk must be the hex encoding of a point on this curve; bad hex or an invalid point
            // throws, and the method then returns null.
            ECPoint ecPoint = curve.decodePoint(Hex.decode(pk));
            ECPublicKeyParameters publicKeyParameters = new ECPublicKeyParameters(ecPoint, domainParameters);

            SM2EngineExtend sm2Engine = new SM2EngineExtend();
            sm2Engine.init(true, SM2EngineExtend.CIPHERMODE_NORM,new ParametersWithRandom(publicKeyParameters, new SecureRandom()));
            // 将字符串转换为byte数组
            byte[] in = cs.getBytes(StandardCharsets.UTF_8);
            byte[] arrayOfBytes = null;
            try {
                // 用公钥加密数据
                arrayOfBytes = sm2Engine.processBlock(in, 0, in.length);
            } catch (Exception e) {
            }
            result = Hex.toHexString(arrayOfBytes);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }


}
