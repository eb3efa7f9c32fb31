/*
 * Builds a PNRRetrieveRQ from the record locator found in the context and stores it as
 * FARELOGIX_REQUEST. The locator must already be there, as FarelogixExtractReservationPnrProcessor
 * puts it.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.pnrRetrieve;

import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRRetrieveRQ;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FarelogixPnrRetrieveRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        String pnr = ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_RECORD_LOCATOR);
        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST, buildRequest(pnr));
    }

    /**
     * Only the record locator is set on the request.
     */
    private PNRRetrieveRQ buildRequest(String pnr) {
        PNRRetrieveRQ result = new PNRRetrieveRQ();
        result.setRecordLocator(pnr);
        return result;
    }
}
