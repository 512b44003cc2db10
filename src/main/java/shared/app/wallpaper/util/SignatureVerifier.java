/*
 * Checks purchase data against an RSA public key. The key text is decoded from base64 and built
 * into a public key, the data is fed to a SHA1withRSA verifier, and the decoded signature is
 * checked last. Every failure along the way becomes false.
 */
package shared.app.wallpaper.util;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that purchase data was signed with the private key of the store's RSA key pair.
 */
public class SignatureVerifier {

    /**
     * True only when signature, in base64, is the SHA1withRSA signature of signedData under the
     * base64 X.509 public key. A key, data or signature that can't be read gives false.
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
        try {
            // The key text is the base64 form of an X.509 encoded public key, which
            // X509EncodedKeySpec reads for the RSA KeyFactory.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The data is fed as UTF-8 bytes, so it must be exactly the text that was signed; one
            // changed character makes verify return false.
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
