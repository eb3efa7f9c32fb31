/*
 * Sixteen constants exposed through DictPredifinedValueProvider: ADULT, CHILD, CHILD_02 to
 * CHILD_11, INFANT, INFANT_WITH_SITE, SENIOR and YOUTH.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.dict.DictPredifinedValueProvider;

public enum PassengerTypeValue implements DictPredifinedValueProvider {
    ADULT,
    CHILD,
    CHILD_02,
    CHILD_03,
    CHILD_04,
    CHILD_05,
    CHILD_06,
    CHILD_07,
    CHILD_08,
    CHILD_09,
    CHILD_10,
    CHILD_11,
    INFANT,
    INFANT_WITH_SITE,
    SENIOR,
    YOUTH
}
