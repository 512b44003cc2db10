/*
 * Checks SignatureVerifier.verifyPurchase with a freshly generated RSA key pair. Data signed by
 * sign() with the private key passes. Changed text, a signature over other data, a signature that
 * is not base64 and an unusable key string all give false instead of throwing.
 */
package shared.app.wallpaper.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class SignatureVerifierTest {

    /**
     * Signs the UTF-8 bytes with SHA1withRSA and base64-encodes the result, the form
     * verifyPurchase is expected to accept.
     */
    public static String sign(KeyPair keys, String data) throws Exception {
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signer.sign());
    }

    @Test
    public void acceptsOnlyDataSignedWithTheKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        // getEncoded() of an RSA public key gives its X.509 form, passed here as base64.
        String publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        String data = "{\"productId\":\"subs_7day\",\"purchaseState\":1}";
        String signature = sign(keys, data);

        assertTrue(SignatureVerifier.verifyPurchase(publicKey, data, signature));
        assertFalse(SignatureVerifier.verifyPurchase(publicKey, data.replace("7day", "1year"), signature));
        assertFalse(SignatureVerifier.verifyPurchase(publicKey, data, sign(keys, "other data")));
        assertFalse(SignatureVerifier.verifyPurchase(publicKey, data, "not base64 !"));
        assertFalse(SignatureVerifier.verifyPurchase("bm90IGEga2V5", data, signature));
    }
}
