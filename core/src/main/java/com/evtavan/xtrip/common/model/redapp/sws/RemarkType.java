package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * The type of a remark of the reservation; its code is the name of the constant.
 */
public enum RemarkType {
    General,
    Invoice,
    Itinerary,
    ItinerarySegAssoc,
    InvoiceSegAssoc,
    AlphaCoded,
    Fop,
    Historical,
    Hidden,
    QueuePlace,
    ClientAddress,
    DeliveryAddress,
    Interface,
    Filler,
    PrintOnTicket,
    Corporate;

    /**
     * The type of the code, compared without case; null for an unknown code.
     */
    public static RemarkType ofCode(String code) {
        // Constant names are mixed case, so the match ignores case: "fop" gives Fop. A null or
        // unknown code returns null.
        for (RemarkType type : values()) {
            if (type.name().equalsIgnoreCase(code)) {
                return type;
            }
        }
        return null;
    }
}
