package com.evtavan.xtrip.common.model.validation;

import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;

/**
 * Kind of a validation message of a product: its code, the error code shown to the user, the
 * category and default severity, and the resource key of its text.
 */
public interface ValidationMessageType {

    /**
     * The environment registers the type under this code, so it must be unique among the
     * registered types.
     */
    String getCode();

    /**
     * Both enums here return the constant name for this and for getCode.
     */
    String getErrorCode();

    ValidationMessageCategory getCategory();

    ValidationMessageSeverity getDefaultSeverity();

    /**
     * Resource key of the text; {0}, {1}... take the message parameters.
     */
    String getMessageKey();
}
