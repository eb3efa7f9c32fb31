/*
 * An enum without any constants; its variables can only be null.
 */
package com.evtavan.xtrip.common.model.booking;

public enum PassengerTypeCategoryValue {
    
}
