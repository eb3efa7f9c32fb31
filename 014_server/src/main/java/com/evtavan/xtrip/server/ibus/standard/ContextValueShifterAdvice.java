/*
 * Moves context values between key pairs around a step: before copies each configured key's value
 * to its paired key, and after copies the paired key's value back, so a step can work under other
 * names and its result returns to the original key.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ContextValueShifterAdvice extends BaseAdvice {
    private Map<String, String> keys = new HashMap<>();
    @Override
    public void configure(Map<String, String> params) throws Exception {
        // Each parameter name is a source key and its value the target key.
        params.forEach((key,value)->{
            Objects.requireNonNull(key);
            Objects.requireNonNull(value);
            this.keys.put(key, value);
        });
    }

    @Override
    public void before(MessageContext ctx) throws Exception {
        keys.forEach((key, value) -> shift(ctx, key, value));
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        keys.forEach((key, value) -> shift(ctx,value, key));
    }

    private void shift(MessageContext ctx, String from, String to){
        // Both directions need the source to be present, so after fails if the step cleared the
        // target key.
        Object mandatoryObject = ctx.getMandatoryObject(from);
        ctx.putObject(to, mandatoryObject);
    }
}
