/*
 * Copies the context value under one key to another key, null included.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class AssignProcessor extends BaseProcessor {
    private String fromKey;

    private String toKey;

    @Override
    public void configure(Map<String, String> parameters) {
        fromKey = parameters.get("from-key");
        toKey = parameters.get("to-key");
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        // getObject rather than the mandatory lookup, so an absent source stores null under the
        // target key.
        ctx.putObject(toKey, ctx.getObject(fromKey));
    }
}
