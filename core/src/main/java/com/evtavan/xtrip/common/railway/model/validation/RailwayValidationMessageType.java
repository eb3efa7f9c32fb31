/*
 * Each constant carries a category given at construction, and every constant here uses OTHER. The
 * constant's name serves as both its code and its error code. Severity is ERROR for every
 * constant, and the message key is the name with a fixed prefix.
 */
package com.evtavan.xtrip.common.railway.model.validation;

import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.validation.ValidationMessageType;

/**
 * Validation messages of railway tickets and their MCO.
 */
public enum RailwayValidationMessageType implements ValidationMessageType {
    RPI_AGENCY_DOESNT_MATCH_VALIDATOR_CODE(ValidationMessageCategory.OTHER),
    RPI_BLANK_IS_EMPTY(ValidationMessageCategory.OTHER),
    RPI_BLANK_TYPE_HAS_WRONG_VALUE(ValidationMessageCategory.OTHER),
    RPI_CARRIER_IN_SEGMENT_HAS_WRONG_VALUE(ValidationMessageCategory.OTHER),
    RPI_CARRIER_IN_SEGMENT_IS_EMPTY(ValidationMessageCategory.OTHER),
    RPI_MORE_THAN_ONE_VALIDATOR(ValidationMessageCategory.OTHER),
    RPI_PRODUCT_STATUS_UNDEFINED(ValidationMessageCategory.OTHER),
    RPI_SALES_POINT_DOESNT_MATCH_VALIDATOR_CODE(ValidationMessageCategory.OTHER),
    RPI_SUBAGENCY_DOESNT_MATCH_VALIDATOR_CODE(ValidationMessageCategory.OTHER),
    RRMCOI_ASSIGNED_TICKET_NOT_DEFINED(ValidationMessageCategory.OTHER);

    private final ValidationMessageCategory category;

    RailwayValidationMessageType(ValidationMessageCategory category) {
        this.category = category;
    }

    @Override
    public String getCode() {
        // The code and the error code are both the constant's name, so renaming a constant changes
        // both values it reports.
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
        // No constant overrides this, so every message starts as ERROR whatever its category.
        return ValidationMessageSeverity.ERROR;
    }

    @Override
    public String getMessageKey() {
        // The key is a fixed prefix plus the name, e.g.
        // RailwayValidationMessageType_RPI_BLANK_IS_EMPTY for RPI_BLANK_IS_EMPTY.
        return "RailwayValidationMessageType_" + name();
    }
}
