/*
 * Base dictionary entry with no fields or behavior of its own.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of nomenclatures.
 */
public class Nomenclature extends BaseDictionary {

    private static final long serialVersionUID = 30786385517175L;
}
