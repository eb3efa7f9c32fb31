/*
 * Copies the ticket numbers from the Farelogix PNR view response into a list and stores it in the
 * context under FARELOGIX_GDS_TICKET_NUMBERS.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.pnrRetrieve;

import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRViewRS;
import com.evtavan.xtrip.server.gds.farelogix.model.common.TicketInfo;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class FarelogixGetGdsTicketNumbersProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        PNRViewRS response = ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE);
        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_GDS_TICKET_NUMBERS, getTicketNumbers(response));
    }

    /**
     * Goes through the PNR identification's ticket infos in response order and adds each ticket
     * number's value unchanged. A PNR with no ticket infos gives an empty list, and repeated
     * numbers are kept.
     */
    private List<String> getTicketNumbers(PNRViewRS response) {
        List<String> result = new ArrayList<>();
        for (TicketInfo ticketInfo : response.getPnrIdentification().getTicketInfos()) {
            result.add(ticketInfo.getTicketNumber().getValue());
        }
        return result;
    }
}
