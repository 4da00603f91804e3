// Stand-in for the Mimopay payment SDK's key lookup, a billing service that no registry serves.
package com.mimopay.merchant;

public class Merchant {
    /** Gives the key back as it came; an empty key throws. */
    public static String get(boolean staging, String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("empty " + (staging ? "staging" : "gateway") + " key");
        }
        return key;
    }
}
