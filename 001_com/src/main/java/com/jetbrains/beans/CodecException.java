package com.jetbrains.beans;

// A failure to decode or check signed data. Its static marker is the obfuscator's flow guard: it stays null,
// so the guarded code takes its real path.
public class CodecException extends Exception {
    /**
     * Never set in this class; marker, getMarker and getFlag all read it.
     */
    private static String marker;

    public CodecException(String message) {
        super(message);
    }

    public static String marker() {
        return marker;
    }

    public static String getMarker() {
        return marker;
    }

    public static String getFlag() {
        return marker;
    }
}
