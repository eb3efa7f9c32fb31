/*
 * Reference to a railway station by code; getType supplies RailwayStation.class, and
 * RailwayStation.toReference builds one from the station's code.
 */
package com.evtavan.xtrip.common.model.dict.railway;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;

/**
 * Reference to a RailwayStation by its code.
 */
public class RailwayStationReference extends DictionaryReference<RailwayStation> {

    private static final long serialVersionUID = -1872599116871011592L;

    public RailwayStationReference() {
    }

    public RailwayStationReference(String code) {
        super(code);
    }

    @Override
    public Class<RailwayStation> getType() {
        return RailwayStation.class;
    }
}
