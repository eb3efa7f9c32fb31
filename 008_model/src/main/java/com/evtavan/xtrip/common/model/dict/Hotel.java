package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of hotels.
 */
public class Hotel extends BaseDictionary {

    private static final long serialVersionUID = 2084852324029004735L;
}
