/*
 * Deletes the entry under the configured context-key from the message context and discards the
 * removed value.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

/**
 * Processor to remove objects from context.
 *
 */
public class RemoveObjectFromContextProcessor extends BaseProcessor {

    private String contextKey;


    @Override
    public void configure(Map<String, String> parameters) {
        // The key is used exactly as given, with no blank check.
        contextKey = parameters.get("context-key");
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.removeObject(contextKey);
    }
}
