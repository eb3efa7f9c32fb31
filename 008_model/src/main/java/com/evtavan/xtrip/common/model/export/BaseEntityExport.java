package com.evtavan.xtrip.common.model.export;

/**
 * Base of the exported objects. The XML writer reads and sets members by their metadata id
 * through getValue and setValue; each subclass handles its own members and passes other ids here.
 */
public abstract class BaseEntityExport {

    /**
     * Value of the member with the given id; null for an id that no class in the hierarchy knows.
     */
    public Object getValue(String memberId) {
        return null;
    }

    /**
     * Sets the member with the given id; an id that no class in the hierarchy can set is refused.
     */
    public void setValue(String memberId, Object value) {
        // Refusing an unknown id makes a misspelt or unsupported member id fail at once instead of
        // being silently dropped.
        throw new IllegalArgumentException("unknown member " + memberId + " of " + getClass().getName());
    }
}
