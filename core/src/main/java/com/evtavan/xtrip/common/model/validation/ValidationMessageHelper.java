package com.evtavan.xtrip.common.model.validation;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.util.ExceptionUtil;

/**
 * Creation of the validation messages of products from their types.
 */
public final class ValidationMessageHelper {

    private ValidationMessageHelper() {
    }

    /**
     * With no failure given, the details stay unset.
     */
    public static ValidationMessage createValidationMessage(ValidationMessageType type, Object... params) {
        return createValidationMessage(type, null, params);
    }

    /**
     * Message of the given type with its default severity; the stack trace of the failure, if any,
     * goes into the details.
     */
    public static ValidationMessage createValidationMessage(ValidationMessageType type, Throwable e, Object... params) {
        // This is the booking ValidationMessage class, not the interface of this package.
        ValidationMessage result = new ValidationMessage();
        // The severity comes from the type's default. A caller wanting another severity sets it on
        // the result.
        result.setSeverity(type.getDefaultSeverity());
        result.setCategory(type.getCategory());
        // The text is not resolved here: the key and params are kept for localisation later.
        result.setMessage(new L10nMessage(type.getMessageKey(), params));
        if (e != null) {
            result.setDetails(ExceptionUtil.getExceptionStackTrace(e));
        }
        return result;
    }
}
