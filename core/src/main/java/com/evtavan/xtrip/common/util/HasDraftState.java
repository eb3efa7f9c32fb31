package com.evtavan.xtrip.common.util;

/**
 * An entity that may be saved as a draft, not yet complete.
 */
public interface HasDraftState {

    /**
     * True while the entity is only a draft.
     */
    boolean isDraftState();
}
