package stubserver;

import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the TLS certificate of the app's real hosts (https://rag.example and the other
 * https hosts the code names). Makes, once, a self-signed key for those names with the JDK's
 * keytool: target/stubserver/server.p12 for the HTTPS listener and target/stubserver/truststore.p12
 * (password "stubserver") for the JVM that runs the app (javax.net.ssl.trustStore).
 */
final class Tls {
    static final String PASSWORD = "stubserver";
    static final Path DIR = Path.of("target", "stubserver");
    static final Path KEYS = DIR.resolve("server.p12");
    static final Path TRUST = DIR.resolve("truststore.p12");

    static SSLContext context() throws Exception {
        Files.createDirectories(DIR);
        // the test JVMs of a run start side by side: one makes the keys, the others wait for them
        try (FileChannel file = FileChannel.open(DIR.resolve("lock"), StandardOpenOption.CREATE, StandardOpenOption.WRITE);
             FileLock lock = file.lock()) {
            makeKeys();
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(KEYS)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void makeKeys() throws Exception {
        if (!Files.exists(KEYS) || !Files.exists(TRUST)) {
            Files.deleteIfExists(KEYS);
            Files.deleteIfExists(TRUST);
            Path cert = DIR.resolve("server.cer");
            keytool("-genkeypair", "-alias", "stubserver", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=rag.example", "-ext",
                    "SAN=dns:rag.example,dns:gateway.example,dns:gateway.sync.example,dns:qr.example,dns:gpt2.example,ip:127.0.0.1",
                    "-keystore", KEYS.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD);
            keytool("-exportcert", "-alias", "stubserver", "-keystore", KEYS.toString(), "-storepass", PASSWORD,
                    "-file", cert.toString());
            keytool("-importcert", "-noprompt", "-alias", "stubserver", "-file", cert.toString(),
                    "-keystore", TRUST.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD);
        }
    }

    private static void keytool(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        System.arraycopy(args, 0, command, 1, args.length);
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            throw new IllegalStateException("keytool failed: " + output);
        }
    }
}
