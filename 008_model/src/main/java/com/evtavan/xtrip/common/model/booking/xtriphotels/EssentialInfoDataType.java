/*
 * Types of EssentialInfoData entries; the two constants are ROOM_AMENITIES and UNDEFINED.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

public enum EssentialInfoDataType {
    ROOM_AMENITIES,
    UNDEFINED
}
