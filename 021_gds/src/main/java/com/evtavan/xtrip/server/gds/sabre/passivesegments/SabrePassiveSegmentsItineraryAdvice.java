/*
 * Exception advice for the route's itinerary-reading step. It adds an itinerary-read error, naming
 * the request's PNR and the exception text, to the shared error set and sets the response status
 * to ERROR. The handler turns that status into an error response carrying the set.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequest;

import java.util.Set;

public class SabrePassiveSegmentsItineraryAdvice extends BaseAdvice {
    
    @Override
    @SuppressWarnings("unchecked")
    public boolean handleException(Throwable e, MessageContext ctx) {
        Set<Message> errors = (Set<Message>)ctx.getObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_ERRORS);
        SabrePassiveSegmentsRequest req = (SabrePassiveSegmentsRequest)ctx.getObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST);        
        // Both the error set and the request must already be in the context, because each is used
        // with no null check.
        errors.add(MessageHelper.createExceptonMessage(Messages.sabrePassiveSegmentsItineraryReadException,e,req.getPnr(),e.getMessage()));
        ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_STATUS, "ERROR");
        return true;
    }
    
}
