/*
 * Exception advice that returns true for a ValidationException or any subclass, and false for
 * every other exception.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.validation.ValidationException;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ValidationExceptionHandler extends BaseAdvice {
    @Override
    public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
        return e instanceof ValidationException;
    }
}
