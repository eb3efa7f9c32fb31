package com.evtavan.xtrip.common.model;

/**
 * An object that stands for an entity and gives the reference to it (an index row whose entity is
 * not its source).
 */
public interface Referenceable {

    /**
     * The returned reference may name an entity other than this object.
     */
    EntityReference<?> getRef();
}
