package com.evtavan.xtrip.common.model;

/**
 * Helpers for exceptions wrapping Xeption.
 */
public final class XeptionHelper {

    private XeptionHelper() {
    }

    /**
     * Returns the first Xeption in the cause chain of th (th itself included), or null.
     */
    public static Xeption findXeption(Throwable th) {
        Throwable t = th;
        int guard = 0;
        // At most 100 throwables are examined, so a cyclic cause chain cannot loop forever.
        while (t != null && guard++ < 100) {
            if (t instanceof Xeption) {
                return (Xeption) t;
            }
            // A cause that points to itself ends the search at once.
            if (t.getCause() == t) {
                break;
            }
            t = t.getCause();
        }
        return null;
    }
}
