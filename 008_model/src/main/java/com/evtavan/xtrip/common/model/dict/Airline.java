package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of airlines.
 */
public class Airline extends BaseDictionary {

    private static final long serialVersionUID = 7897850176300243269L;

    @Override
    public AirlineReference toReference() {
        return new AirlineReference(getCode());
    }
}
