package l.p.l;

/**
 * A listener that does nothing.
 */
class x implements lY {
    /**
     * Every event is dropped on purpose, so this listener can stand in where one is required.
     */
    public void l(final la evt) {
        // ignore
    }
}
