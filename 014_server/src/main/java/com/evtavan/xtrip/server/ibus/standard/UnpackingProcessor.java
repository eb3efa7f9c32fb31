/*
 * Reads the value under "source-key", unpacks it and stores the result under "target-key".
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class UnpackingProcessor extends BaseProcessor {

    private String sourceKey;
    private String targetKey;

    @Override
    public void configure(Map<String, String> parameters) {
        sourceKey = parameters.get("source-key");
        targetKey = parameters.get("target-key");
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        Object obj = ctx.getObject(sourceKey);
        // An absent value leaves the target key untouched; a present value that is not Unpackable
        // fails with ClassCastException.
        if (obj != null) {
            Unpackable unpackable = (Unpackable) obj;
            ctx.putObject(targetKey, unpackable.unpack());
        }
    }
}
