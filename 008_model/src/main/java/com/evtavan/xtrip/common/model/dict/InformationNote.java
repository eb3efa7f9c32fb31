package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of information notes.
 */
public class InformationNote extends BaseDictionary {

    private static final long serialVersionUID = 3702311971601302146L;
}
