package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.util.encoders.Hex;

/**
 * Stand-in for the SM2 key handling of the app's real server. The app (utils/SM2Utils) encrypts
 * with a public key the server handed out, as a hex point on sm2p256v1, and sends the hex of the
 * ciphertext in the order C1C3C2; this side makes the key pairs and decrypts.
 */
final class Sm2Keys {
    private static final X9ECParameters CURVE = GMNamedCurves.getByName("sm2p256v1");
    private static final ECDomainParameters DOMAIN = new ECDomainParameters(CURVE.getCurve(), CURVE.getG(), CURVE.getN());
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The public key as the app takes it (hex of the uncompressed point). */
    final String publicHex;
    private final ECPrivateKeyParameters privateKey;

    private Sm2Keys(String publicHex, ECPrivateKeyParameters privateKey) {
        this.publicHex = publicHex;
        this.privateKey = privateKey;
    }

    static Sm2Keys generate() {
        ECKeyPairGenerator generator = new ECKeyPairGenerator();
        generator.init(new ECKeyGenerationParameters(DOMAIN, RANDOM));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        ECPublicKeyParameters pub = (ECPublicKeyParameters) pair.getPublic();
        return new Sm2Keys(Hex.toHexString(pub.getQ().getEncoded(false)), (ECPrivateKeyParameters) pair.getPrivate());
    }

    /** The plaintext of a hex ciphertext, or null when it was not made with this key. */
    String decrypt(String hex) {
        try {
            byte[] in = Hex.decode(hex);
            SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
            engine.init(false, privateKey);
            return new String(engine.processBlock(in, 0, in.length), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static boolean isHex(String s) {
        return s.length() > 64 && s.length() % 2 == 0 && s.matches("[0-9a-fA-F]+");
    }
}
