/*
 * Fails the step with an AncillaryException when the context flight's ancillary fee list is empty.
 * A flight with one or more fees passes through unchanged, and nothing is written to the context.
 */
package com.evtavan.xtrip.server.gds.sabre.getAncillaryFees;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.server.gds.ibus.AncillaryException;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CheckExistAncillaryFeesInFlightProcessor
        extends BaseProcessor {

    @Override
    public void process(MessageContext ctx)
            throws Exception {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        if (flight.getAncillaryFees().isEmpty()) {
            throw new AncillaryException("Информация недоступна");
        }
    }
}
