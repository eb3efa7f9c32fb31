package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.dict.DictPredifinedValueProvider;

public enum PassengerTypeValue implements DictPredifinedValueProvider {
    ADULT,
    CHILD,
    INFANT,
    INFANT_WITH_SITE,
    SENIOR,
    YOUTH
}
