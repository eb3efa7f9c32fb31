package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of special service requests.
 */
public class SpecialServiceRequestDict extends BaseDictionary {

    private static final long serialVersionUID = 14298423160127L;
}
