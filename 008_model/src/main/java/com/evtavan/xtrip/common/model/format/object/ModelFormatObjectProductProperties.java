/*
 * Lists the properties a format pattern can read from a product, each mapped to its tag: carrier
 * and hotel data, dates, travellers and linked products. Ids are derived on each call from the
 * product object's id and the tag.
 */
package com.evtavan.xtrip.common.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectProperty;

/**
 * Properties of {@link ModelFormatObjects#PRODUCT}; the id is the object id and the tag joined by a dot.
 */
public enum ModelFormatObjectProductProperties implements FormatObjectProperty {
    ADDRESSES("addresses"),
    CARRIER("carrier"),
    CARRIER_CODE("carrierCode"),
    CARRIER_NUMBER("carrierNumber"),
    CARRIER_REGISTRATION_ID("carrierRegistrationId"),
    CITIES("cities"),
    COUNTRIES("countries"),
    DATES("dates"),
    DAYS("days"),
    DESCRIPTION("description"),
    END_DATE("endDate"),
    END_DATES("endDates"),
    ETICKET("eticket"),
    HOTEL("hotel"),
    NEXT_PRODUCT("nextProduct"),
    NIGHTS("nights"),
    NUMBER("number"),
    PREVIOUS_PRODUCT("previousProduct"),
    RELATED_PRODUCT("relatedProduct"),
    ROOM("room"),
    SEGMENTS_CARRIERS("segmentsCarriers"),
    SEGMENTS_CARRIERS_INN("segmentsCarriersInn"),
    SEGMENTS_COUNT("segmentsCount"),
    SERVICE_CLASS("serviceClass"),
    START_DATE("startDate"),
    START_DATES("startDates"),
    STATUS("status"),
    SUPPLIER("supplier"),
    TRAIN("train"),
    TRAVELLERS("travellers"),
    TYPE("type"),
    UDID_VALUE("udidValue");

    private final String tag;

    ModelFormatObjectProductProperties(String tag) {
        this.tag = tag;
    }

    @Override
    public String getId() {
        // For SEGMENTS_CARRIERS_INN this gives product.segmentsCarriersInn; two constants with
        // equal tags would get the same id.
        return getObjectId() + "." + tag;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public String getObjectId() {
        // Taken from ModelFormatObjects.PRODUCT each time, so every constant shares one object id,
        // product.
        return ModelFormatObjects.PRODUCT.getId();
    }
}
