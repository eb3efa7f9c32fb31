package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of common reason codes.
 */
public class CommonReasonCode extends BaseDictionary {

    private static final long serialVersionUID = 3121337088691626061L;
}
