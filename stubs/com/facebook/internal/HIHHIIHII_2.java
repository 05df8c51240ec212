// Stand-in for an internal type of the Facebook SDK under the made-up name that the app's merged classes
// import. Called members only.
package com.facebook.internal;

/** The SDK's hex digests. */
public final class HIHHIIHII_2 {
    private HIHHIIHII_2() {
    }

    /** The hex digest of the bytes under the named algorithm; null when the algorithm is unknown. */
    public static String IIIHI(String algorithm, byte[] bytes) {
        java.security.MessageDigest digest;
        try {
            digest = java.security.MessageDigest.getInstance(algorithm);
        } catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest(bytes)) {
            hex.append(Integer.toHexString((b >> 4) & 0xf)).append(Integer.toHexString(b & 0xf));
        }
        return hex.toString();
    }
}
