/*
 * Dictionary entry for an airline alliance that adds no fields of its own and only narrows
 * toReference to a typed reference built from its code.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of airline alliances.
 */
public class AirlineAlliance extends BaseDictionary {

    private static final long serialVersionUID = -2451904876642640288L;

    @Override
    public AirlineAllianceReference toReference() {
        return new AirlineAllianceReference(getCode());
    }
}
