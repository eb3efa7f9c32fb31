package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

/**
 * Processor to move the link to the new location context. The source context is automatically cleared.
 *
 */
public class MoveObjectInContextProcessor extends BaseProcessor {

    private String keyFrom;
    private String keyTo;

    @Override
    public void configure(Map<String, String> parameters) {
        keyFrom = parameters.get("key-from");
        keyTo = parameters.get("key-to");
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        // The source key is removed and its value, possibly null, is stored under the target key.
        ctx.putObject(keyTo, ctx.removeObject(keyFrom));
    }
}
