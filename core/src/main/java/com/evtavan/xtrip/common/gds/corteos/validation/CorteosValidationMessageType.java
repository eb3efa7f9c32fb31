/*
 * Validation message type with a single constant. Both its code and its error code are the
 * constant's name, its category is OTHER, its severity is WARNING, and its message key is the
 * class prefix plus the name.
 */
package com.evtavan.xtrip.common.gds.corteos.validation;

import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.validation.ValidationMessageType;

/**
 * Validation messages of the products loaded from Corteos.
 */
public enum CorteosValidationMessageType implements ValidationMessageType {
    TAXES_ARE_NOT_DETAILED;

    @Override
    public String getCode() {
        // getCode and getErrorCode both return name(), so the two are always equal, for example
        // TAXES_ARE_NOT_DETAILED.
        return name();
    }

    @Override
    public String getErrorCode() {
        return name();
    }

    @Override
    public ValidationMessageCategory getCategory() {
        return ValidationMessageCategory.OTHER;
    }

    @Override
    public ValidationMessageSeverity getDefaultSeverity() {
        return ValidationMessageSeverity.WARNING;
    }

    @Override
    public String getMessageKey() {
        // Builds the key CorteosValidationMessageType_TAXES_ARE_NOT_DETAILED; renaming the
        // constant changes this key as well.
        return "CorteosValidationMessageType_" + name();
    }
}
