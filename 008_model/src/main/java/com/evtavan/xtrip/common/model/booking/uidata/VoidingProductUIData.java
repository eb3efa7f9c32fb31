/*
 * Adds no fields or XML handling to the base product UI data, so its XML form is that of the base
 * class.
 */
package com.evtavan.xtrip.common.model.booking.uidata;

public class VoidingProductUIData extends BaseProductUIData {

    private static final long serialVersionUID = 364243429962012403L;

}
