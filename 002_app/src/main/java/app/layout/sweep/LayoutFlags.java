/*
 * Holds an enabled flag and an optional validator. The flags count as valid only when a validator
 * is present and reports itself valid.
 */
package app.layout.sweep;

class LayoutFlags {
    private final boolean enabled;
    private final layout.Tick validator;

    LayoutFlags(boolean enabled, layout.Tick validator) {
        this.enabled = enabled;
        this.validator = validator;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isValid() {
        return validator != null && validator.isValid();
    }

    // Static accessor for the enabled flag
    static boolean isEnabledFlag(LayoutFlags flags) {
        return flags.enabled;
    }
}
