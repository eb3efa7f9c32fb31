/*
 * Stores a new empty list under TRAVELLERS in the message context, so later steps find the entry
 * present but holding no travellers.
 */
package com.evtavan.xtrip.server.hotels2.ibus.importBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;

public class SetEmptyTravellersProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusMidofficeContextKeys.TRAVELLERS, new ArrayList<>());
    }
}
