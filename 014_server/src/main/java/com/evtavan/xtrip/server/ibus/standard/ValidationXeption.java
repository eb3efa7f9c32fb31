/*
 * Unchecked wrapper around a Xeption, exposing it through getXeption.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.Xeption;

public class ValidationXeption extends RuntimeException {

    private final Xeption xeption;

    public ValidationXeption(Xeption xeption) {
        // The message is the end-user message's text, or null when there is none.
        super(xeption.getEndUserMessage() == null ? null : xeption.getEndUserMessage().toString());
        this.xeption = xeption;
    }

    public Xeption getXeption() {
        return xeption;
    }
}
