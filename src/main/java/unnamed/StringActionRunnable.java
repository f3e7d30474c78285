/*
 * Runnable that hands a stored string to a StringActionHandler, picking the method by a stored
 * kind.
 */
package unnamed;

public final class StringActionRunnable implements Runnable {
    public final StringActionHandler target;
    public final String value;
    public final int kind;

    /**
     * Argument order is handler, string, then kind.
     */
    public StringActionRunnable(StringActionHandler model, String action, int type) {
        this.kind = type;
        this.target = model;
        this.value = action;
    }

    @Override
    public final void run() {
        int i = this.kind;
        String v = this.value;
        StringActionHandler t = this.target;
        // Kind 0 goes to handlePrimary and 1 to handleSecondary. Any other value, such as 7 or -1,
        // goes to handleFallback.
        switch (i) {
            case 0:
                t.handlePrimary(v);
                break;
            case 1:
                t.handleSecondary(v);
                break;
            default:
                t.handleFallback(v);
                break;
        }

    }
}
