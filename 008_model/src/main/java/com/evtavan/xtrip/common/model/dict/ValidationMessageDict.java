package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of validation messages.
 */
public class ValidationMessageDict extends BaseDictionary {

    private static final long serialVersionUID = 3433620128138893791L;
}
