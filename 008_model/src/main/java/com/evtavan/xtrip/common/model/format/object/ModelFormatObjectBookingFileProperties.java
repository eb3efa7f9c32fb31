package com.evtavan.xtrip.common.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectProperty;

/**
 * Properties of {@link ModelFormatObjects#BOOKING_FILE}; the id is the object id and the tag joined by a dot.
 */
public enum ModelFormatObjectBookingFileProperties implements FormatObjectProperty {
    CUSTOMER_PROFILE("customerProfile"),
    NUMBER("number"),
    RESERVATIONS("reservations"),
    TRAVELLERS("travellers");

    private final String tag;

    ModelFormatObjectBookingFileProperties(String tag) {
        this.tag = tag;
    }

    /**
     * For NUMBER this gives "bookingFile.number"; the default booking file pattern refers to it as
     * "bookingFile:number".
     */
    @Override
    public String getId() {
        return getObjectId() + "." + tag;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public String getObjectId() {
        return ModelFormatObjects.BOOKING_FILE.getId();
    }
}
