/*
 * Lists the validation message types of hotel products. Each constant reports its own name as both
 * its code and its error code, reports ERROR as its default severity, and builds its resource key
 * from a fixed prefix and that name. The category is the only state a constant carries, and every
 * constant declared here passes OTHER. Hotel checks pick these constants to report problems, so a
 * constant's name is what stored codes and message resources key on.
 */
package com.evtavan.xtrip.common.model.validation;

import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;

/**
 * Validation messages of hotel products.
 */
public enum XtripHotelsValidationMessageType implements ValidationMessageType {
    /**
     * Renaming any constant changes its code, its error code and its message key all at once, so
     * codes already stored or resource entries under the old name would stop matching it.
     */
    HPI_BLANK_OWNER_CODE_UNDEFINED(ValidationMessageCategory.OTHER),
    HPI_CANCELLATION_CHARGES_EMPTY(ValidationMessageCategory.OTHER),
    HPI_CANCELLATION_CHARGES_PENALTY_EMPTY(ValidationMessageCategory.OTHER),
    HPI_CHECK_IN_LATER_CHECK_OUT(ValidationMessageCategory.OTHER),
    HPI_HOTEL_ADDRESS_EMPTY(ValidationMessageCategory.OTHER),
    HPI_HOTEL_COUNTRY_EMPTY(ValidationMessageCategory.OTHER),
    HPI_HOTEL_FAX_EMPTY(ValidationMessageCategory.OTHER),
    HPI_HOTEL_LOCATION_EMPTY(ValidationMessageCategory.OTHER),
    HPI_HOTEL_LOCATION_NO_DICT(ValidationMessageCategory.OTHER),
    HPI_HOTEL_NAME_EMPTY(ValidationMessageCategory.OTHER),
    HPI_HOTEL_PHONE_EMPTY(ValidationMessageCategory.OTHER),
    HPI_PRODUCT_STATUS_UNDEFINED(ValidationMessageCategory.OTHER),
    HPI_PROVIDER_UNDEFINED(ValidationMessageCategory.OTHER),
    HPI_ROOMS_EMPTY(ValidationMessageCategory.OTHER),
    HPI_ROOM_BASE_PRICE_CURRENCY_EMPTY(ValidationMessageCategory.OTHER),
    HPI_ROOM_BASE_PRICE_EMPTY(ValidationMessageCategory.OTHER),
    HPI_ROOM_BASE_RATE_EMPTY(ValidationMessageCategory.OTHER),
    HPI_ROOM_CHECK_IN_DATE_EMPTY(ValidationMessageCategory.OTHER),
    HPI_ROOM_CHECK_IN_TIME_EMPTY(ValidationMessageCategory.OTHER),
    HPI_ROOM_CHECK_OUT_DATE_EMPTY(ValidationMessageCategory.OTHER),
    HPI_ROOM_CHECK_OUT_TIME_EMPTY(ValidationMessageCategory.OTHER),
    HPI_ROOM_EQ_PRICE_EMPTY(ValidationMessageCategory.OTHER),
    HPI_ROOM_HOTEL_CARD_NUMBER_EMPTY(ValidationMessageCategory.OTHER),
    HPI_ROOM_NAME_EMPTY(ValidationMessageCategory.OTHER),
    HPI_ROOM_NUMBER_OF_PEOPLE_EMPTY(ValidationMessageCategory.OTHER),
    HPI_ROOM_SIZE_EMPTY(ValidationMessageCategory.OTHER),
    HPI_ROOM_WRONG_CHECK_IN_TIME(ValidationMessageCategory.OTHER),
    HPI_ROOM_WRONG_CHECK_OUT_TIME(ValidationMessageCategory.OTHER),
    HPI_TARIFF_TYPE_UNDEFINED(ValidationMessageCategory.OTHER),
    HPI_TRAVELLERS_EMPTY(ValidationMessageCategory.OTHER),
    HPI_UNHOLD_DATE_UNDEFINED(ValidationMessageCategory.OTHER);

    /**
     * Set once by the constructor and never changed; it is the only value that could differ
     * between constants, although all of them here pass OTHER.
     */
    private final ValidationMessageCategory category;

    XtripHotelsValidationMessageType(ValidationMessageCategory category) {
        this.category = category;
    }

    @Override
    public String getCode() {
        return name();
    }

    @Override
    public String getErrorCode() {
        return name();
    }

    @Override
    public ValidationMessageCategory getCategory() {
        return category;
    }

    @Override
    public ValidationMessageSeverity getDefaultSeverity() {
        // The same severity for every constant, with no per-constant override, so a different
        // default needs its own constructor argument.
        return ValidationMessageSeverity.ERROR;
    }

    @Override
    public String getMessageKey() {
        // The prefix is a literal string, not derived from the class, so renaming the enum leaves
        // the keys unchanged. For example, HPI_ROOMS_EMPTY yields
        // "XtripHotelsValidationMessageType_HPI_ROOMS_EMPTY".
        return "XtripHotelsValidationMessageType_" + name();
    }
}
