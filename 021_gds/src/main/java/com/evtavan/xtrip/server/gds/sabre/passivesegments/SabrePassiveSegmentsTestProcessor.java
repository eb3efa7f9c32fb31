/*
 * Looks up the passive-segments request in the message context under its key's name() string and
 * does nothing further with it; nothing is written back to the context.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequest;

public class SabrePassiveSegmentsTestProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SabrePassiveSegmentsRequest synchRequest = (SabrePassiveSegmentsRequest) ctx
                .getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST.name());
    }
}
