package kotlin.collections;

import java.io.IOException;

/**
 * App helpers: the current cloud-passage scan type, ad type names and the purchase signature
 * check.
 */
public final class c0_2 {
    /**
     * Scan type of the running cloud scan: 1 full, quick or health check, 2 periodic, 3 silent.
     */
    public static int cloudScanType;

    /**
     * The public key that purchase signatures are checked against. This build carries none.
     */
    public static String purchaseKey = "";

    private c0_2() {
    }

    /**
     * The name of an AdType value, or "Unknown".
     */
    public static String adTypeName(int adType) {
        switch (adType) {
            case 1:
                return "Native";
            case 2:
                return "Banner";
            case 3:
                return "Interstitial";
            case 4:
                return "Video";
            case 5:
                return "Keyword";
            case 6:
                return "Open";
            case 7:
                return "Reward";
            default:
                return "Unknown";
        }
    }

    /**
     * Checks a purchase's data against its signature (SHA1withRSA over the data, key purchaseKey).
     * Without a key, or with an empty signature, nothing verifies.
     */
    public static boolean l(String signedData, String signature) throws IOException {
        if (purchaseKey.isEmpty() || signedData == null || signature == null || signature.isEmpty()) {
            return false;
        }
        try {
            java.security.PublicKey key = java.security.KeyFactory.getInstance("RSA").generatePublic(
                    new java.security.spec.X509EncodedKeySpec(android.util.Base64.decode(purchaseKey, 0)));
            java.security.Signature verifier = java.security.Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes("UTF-8"));
            return verifier.verify(android.util.Base64.decode(signature, 0));
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
