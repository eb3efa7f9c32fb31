/*
 * Typed pointer to an airline alliance entry that carries only a code and reports AirlineAlliance
 * as its target type.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Reference to an AirlineAlliance by its code.
 */
public class AirlineAllianceReference extends DictionaryReference<AirlineAlliance> {

    private static final long serialVersionUID = 972108574342387917L;

    /**
     * The no-argument constructor leaves the code unset.
     */
    public AirlineAllianceReference() {
    }

    public AirlineAllianceReference(String code) {
        super(code);
    }

    @Override
    public Class<AirlineAlliance> getType() {
        return AirlineAlliance.class;
    }
}
