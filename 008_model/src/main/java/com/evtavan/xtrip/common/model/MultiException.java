/*
 * Bundles several throwables into one Xeption: the first becomes the cause, the rest are added as
 * suppressed, and all of them are kept in a list copy. The message gives the count followed by
 * each throwable's toString; for example, failures A and B give "2 exception(s); A; B".
 */
package com.evtavan.xtrip.common.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Several failures of one operation; the first one is the cause, the others are suppressed.
 */
public class MultiException extends Xeption {

    private static final long serialVersionUID = -2406517925512389264L;

    private final List<Throwable> exceptions;

    public MultiException(Collection<? extends Throwable> exceptions) {
        // buildMessage runs first, so a null collection throws NullPointerException there. An
        // empty one gives no cause and the message "0 exception(s)".
        super(null, null, buildMessage(exceptions), exceptions.isEmpty() ? null : exceptions.iterator().next());
        this.exceptions = new ArrayList<>(exceptions);
        // Starting at index 1 keeps the cause out of the suppressed list.
        for (int i = 1; i < this.exceptions.size(); i++) {
            addSuppressed(this.exceptions.get(i));
        }
    }

    public List<Throwable> getExceptions() {
        // Returns the internal list itself; changes made by a caller do not touch the cause or the
        // suppressed throwables.
        return exceptions;
    }

    private static String buildMessage(Collection<? extends Throwable> exceptions) {
        StringBuilder sb = new StringBuilder().append(exceptions.size()).append(" exception(s)");
        for (Throwable t : exceptions) {
            sb.append("; ").append(t);
        }
        return sb.toString();
    }
}
