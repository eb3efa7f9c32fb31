/*
 * Reads the Sabre command's text response from the message context into a local variable and puts
 * nothing back into the context.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SabrePassiveSegmentsCreateSegmentRSParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        String textResponse = (String)ctx.getObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
    }
}
