package com.evtavan.xtrip.common.model.booking.railway;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;

/**
 * Dictionary of the kinds of refund of railway tickets.
 */
public class RailwayProductRefundType extends BaseDictionary {

    /**
     * Keep this value fixed so that serialized instances written earlier can still be
     * deserialized.
     */
    private static final long serialVersionUID = -3190415727061380544L;
}
