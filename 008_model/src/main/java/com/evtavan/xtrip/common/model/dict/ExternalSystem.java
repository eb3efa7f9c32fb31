/*
 * Dictionary of external systems with no fields of its own; toReference wraps the code in an
 * ExternalSystemReference.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of external systems.
 */
public class ExternalSystem extends BaseDictionary {

    private static final long serialVersionUID = -4427587090564017721L;

    @Override
    public ExternalSystemReference toReference() {
        return new ExternalSystemReference(getCode());
    }
}
