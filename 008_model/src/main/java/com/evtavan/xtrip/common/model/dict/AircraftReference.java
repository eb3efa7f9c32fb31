/*
 * Typed reference whose only addition is reporting Aircraft as its target class.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Reference to an Aircraft by its code.
 */
public class AircraftReference extends DictionaryReference<Aircraft> {

    private static final long serialVersionUID = -4359262535629021736L;

    public AircraftReference() {
    }

    public AircraftReference(String code) {
        super(code);
    }

    /**
     * Gives the target class at runtime, since the generic parameter is erased.
     */
    @Override
    public Class<Aircraft> getType() {
        return Aircraft.class;
    }
}
