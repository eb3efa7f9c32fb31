package com.evtavan.xtrip.common.model.dict.railway;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;

/**
 * Dictionary of railway carriers.
 */
public class RailwayCarrier extends BaseDictionary {

    private static final long serialVersionUID = 7975244438141055221L;

    @Override
    public RailwayCarrierReference toReference() {
        return new RailwayCarrierReference(getCode());
    }
}
