/*
 * Stores a fixed ticketing flag, taken from the "value" parameter, under AFS_IS_TICKETING, where
 * the later AFS processors and providers read it.
 */
package com.evtavan.xtrip.server.gds.ibus.afs20;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class AfsSetIsTicketingProcessor extends BaseProcessor {

    /**
     * This is true only when the parameter equals "true" in any letter case; otherwise it is
     * false.
     */
    private boolean value;

    @Override
    public void configure(Map<String, String> parameters) {
        this.value = Boolean.parseBoolean(parameters.get("value"));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusGdsAfsKeys.AFS_IS_TICKETING, value);
    }
}
