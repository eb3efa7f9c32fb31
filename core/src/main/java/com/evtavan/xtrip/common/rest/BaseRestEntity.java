package com.evtavan.xtrip.common.rest;

import java.io.Serializable;

/**
 * Object of a REST service: its members are read and written by id through getValue and setValue.
 * Subclasses handle their own member ids and pass the others to the superclass; an id no class
 * handles is an error.
 */
public abstract class BaseRestEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * End of the chain: reached only when no subclass handled the id. Overrides must pass ids they
     * do not know to super so the error surfaces.
     */
    public Object getValue(String memberId) {
        throw new IllegalArgumentException("unknown memberId " + memberId);
    }

    /**
     * Same rule as getValue: an unknown id on write is an error, not ignored.
     */
    public void setValue(String memberId, Object value) {
        throw new IllegalArgumentException("unknown memberId " + memberId);
    }
}
