package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of aircraft.
 */
public class Aircraft extends BaseDictionary {

    private static final long serialVersionUID = -1296565438775929664L;

    @Override
    public AircraftReference toReference() {
        return new AircraftReference(getCode());
    }
}
