/*
 * Checked exception raised by acquire when a pool stays full past its wait.
 */
package com.evtavan.xtrip.server.pool;

public class ExhaustedException extends Exception {

    private static final long serialVersionUID = 1415230589800742261L;

    public ExhaustedException(Throwable cause) {
        super(cause);
    }

}
