/*
 * Hands out command message numbers from one static counter that all callers share, seeded
 * randomly when the class loads.
 */
package om.example.hxjblinklibrary.crypto;

import java.security.SecureRandom;

/**
 * Message numbers (SNR) for commands. They run from 1 to 255: 0 means "no command recorded" to
 * the reply matching.
 */
public class NonceGenerator {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static int last = RANDOM.nextInt(255);

    /** The next number in sequence, wrapping from 255 to 1. */
    public static synchronized int nextNonce() {
        // 255 wraps to 1 and a seed of 0 becomes 1; synchronized keeps concurrent calls from
        // interleaving the update.
        last = last % 255 + 1;
        return last;
    }

    /** A random number from 1 to 255. */
    public static int generate() {
        return RANDOM.nextInt(255) + 1;
    }
}
