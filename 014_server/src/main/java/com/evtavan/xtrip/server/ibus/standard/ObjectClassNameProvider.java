package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

/**
 * Standard routing key provider. Returns the class name to which the passed environment contains a link.
 *
 */
public class ObjectClassNameProvider extends BaseRoutingKeyProvider {

    private String key;

    @Override
    public void configure(Map<String, String> parameters) {
        key = parameters.get("key");
    }

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Object object = ctx.getObject(key);
        // A missing or null object yields a null routing key.
        return object == null ? null : object.getClass().getName();
    }
}
