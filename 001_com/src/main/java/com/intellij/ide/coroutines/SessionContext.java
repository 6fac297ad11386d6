package com.intellij.ide.coroutines;

// The obfuscator's flow guard shared by several classes: the flag stays off and the context active,
// so the guarded code takes its real path.
public final class SessionContext {
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isActive() {
        return !enabled;
    }
}
