/*
 * Processor whose process step reads and writes nothing in the message context.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SabreOTAProfileToPNRRQOrganization extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
    }
}
