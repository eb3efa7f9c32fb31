/*
 * Copies a present context value from one key to another.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class CopyObjectInContextProcessor extends BaseProcessor {

    private String keyFrom;
    private String keyTo;


    @Override
    public void configure(Map<String, String> parameters) {
        keyFrom = parameters.get("key-from");
        keyTo = parameters.get("key-to");
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        // The source must be present; the same object is stored under the second key, not a copy.
        ctx.putObject(keyTo, ctx.getMandatoryObject(keyFrom));
    }
}
