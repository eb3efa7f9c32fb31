package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of brand names.
 */
public class BrandName extends BaseDictionary {

    private static final long serialVersionUID = 1278779235556791411L;
}
