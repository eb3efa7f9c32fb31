package com.evtavan.xtrip.common.model.dict.railway;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;

/**
 * Dictionary of railway stations.
 */
public class RailwayStation extends BaseDictionary {

    private static final long serialVersionUID = -541995653540044994L;

    @Override
    public RailwayStationReference toReference() {
        return new RailwayStationReference(getCode());
    }
}
