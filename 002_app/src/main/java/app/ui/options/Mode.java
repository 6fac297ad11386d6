/*
 * Two distinct singleton markers, ON and OFF, compared by identity.
 */
package app.ui.options;

/**
 * Two-valued marker.
 */
final class Mode {

    public static final Mode ON = new Mode();
    public static final Mode OFF = new Mode();

    private Mode() {}
}
