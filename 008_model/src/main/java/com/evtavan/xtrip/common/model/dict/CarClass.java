/*
 * Car class entry with no fields of its own; toReference returns a CarClassReference built from
 * its code.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of car classes.
 */
public class CarClass extends BaseDictionary {

    private static final long serialVersionUID = -4916961741426020894L;

    @Override
    public CarClassReference toReference() {
        return new CarClassReference(getCode());
    }
}
