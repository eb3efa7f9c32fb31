package com.evtavan.xtrip.common.model.validation;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * Object checked did not pass validation; the messages are kept in its validation context.
 */
public class ValidationException extends Xeption {

    private static final long serialVersionUID = 1364797318294618305L;

    /**
     * Carries only the fixed text. The messages themselves are read from the checked object's
     * context, not from this exception.
     */
    public ValidationException() {
        super(null, null, "validation failed", null);
    }
}
