/*
 * Names each hotel provider as a constant; the main hotel product index returns one through
 * getProvider.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

public enum HotelProvider {
    ACADEMSERVICE,
    A_AND_A,
    BEDSONLINE,
    BOOKING,
    BRONEVIK,
    EXPEDIA,
    GTA,
    HORSE_21,
    HOTELBOOK,
    HOTELSTAR,
    INTERNAL,
    OKTOGO,
    OSTROVOK,
    RCR,
    SABRE,
    SUSANIN,
    TRAVCO
}
