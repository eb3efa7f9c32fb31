package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of preferences.
 */
public class Preference extends BaseDictionary {

    private static final long serialVersionUID = 3977189422667532642L;
}
