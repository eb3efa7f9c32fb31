/*
 * Adds nothing to the base dictionary entry beyond its own serialVersionUID.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;

public class PassengerTypeCategory extends BaseDictionary {

    private static final long serialVersionUID = -81489945948952514L;

}
