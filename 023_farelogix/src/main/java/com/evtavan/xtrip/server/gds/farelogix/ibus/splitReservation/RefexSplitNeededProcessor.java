/*
 * Sets the refex-split-needed flag in the context to TRUE so later steps in the flow can check it;
 * this processor neither reads nor clears the flag.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.splitReservation;

import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Marks that a refex split is needed
 */
public class RefexSplitNeededProcessor extends BaseProcessor{
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusGdsContextKeys.REFEX_SPLIT_NEEDED, Boolean.TRUE);
    }
}
