package com.jetbrains.common.crypto.math.number.primes;

// The outcome of a probable-prime test. Its branch flags are the obfuscator's flow guard: they stay null,
// so the guarded code takes its real path.
public class PrimalityResult {
    /**
     * Never assigned in this class, so branchFlags gives null.
     */
    private static String[] branchFlags;

    public static String[] branchFlags() {
        return branchFlags;
    }
}
