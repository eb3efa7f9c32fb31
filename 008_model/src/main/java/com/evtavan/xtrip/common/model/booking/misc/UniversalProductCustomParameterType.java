package com.evtavan.xtrip.common.model.booking.misc;

public enum UniversalProductCustomParameterType {
    
}
