package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of geo locations.
 */
public class GeoLocation extends BaseDictionary {

    private static final long serialVersionUID = 8735684234608760234L;

    @Override
    public GeoLocationReference toReference() {
        return new GeoLocationReference(getCode());
    }
}
