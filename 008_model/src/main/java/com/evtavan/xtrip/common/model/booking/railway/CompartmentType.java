/*
 * Three compartment kinds: common, men and women.
 */
package com.evtavan.xtrip.common.model.booking.railway;

public enum CompartmentType {
    COMMON,
    MEN,
    WOMEN
}
