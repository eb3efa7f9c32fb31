/*
 * Fails a route with a ValidationException when the Validatable object under a configured key does
 * not pass validation.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.Validatable;
import com.evtavan.xtrip.common.model.validation.ValidationException;
import com.evtavan.xtrip.common.model.validation.ValidationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class CheckValidateObjectProcessor extends BaseProcessor {
    private String key;

    @Override
    public void configure(Map<String, String> parameters) {
        key = parameters.get("key");
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        // The object must be present and implement Validatable; otherwise the cast fails before
        // validation.
        Validatable obj = (Validatable) ctx.getMandatoryObject(key);
        if (!ValidationHelper.isValid(obj)) {
            // Thrown with no arguments, so this check attaches no message of its own.
            throw new ValidationException();
        }
    }
}
