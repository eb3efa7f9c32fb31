package com.evtavan.xtrip.common.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectProperty;

/**
 * Properties of {@link ModelFormatObjects#RESERVATION}; the id is the object id and the tag joined by a dot.
 */
public enum ModelFormatObjectReservationProperties implements FormatObjectProperty {
    PRODUCTS("products"),
    RECORD_LOCATOR("recordLocator");

    private final String tag;

    ModelFormatObjectReservationProperties(String tag) {
        this.tag = tag;
    }

    /**
     * For RECORD_LOCATOR this gives "reservation.recordLocator", which the default reservation
     * pattern uses.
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
        return ModelFormatObjects.RESERVATION.getId();
    }
}
