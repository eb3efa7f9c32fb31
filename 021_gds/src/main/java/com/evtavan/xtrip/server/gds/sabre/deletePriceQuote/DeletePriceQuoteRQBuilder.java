/*
 * Builds a DeletePriceQuoteRQ that targets every stored price quote. It puts the request in the
 * message context with the DeletePriceQuoteLLSRQ action code, where the steps reading those two
 * keys pick it up.
 */
package com.evtavan.xtrip.server.gds.sabre.deletePriceQuote;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.DeletePriceQuoteRQ;

public class DeletePriceQuoteRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        DeletePriceQuoteRQ request = buildRequest();
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "DeletePriceQuoteLLSRQ");
    }

    private DeletePriceQuoteRQ buildRequest() {
        DeletePriceQuoteRQ request = new DeletePriceQuoteRQ();
        request.setVersion("2.1.0");
        request.setReturnHostCommand(Boolean.TRUE);
        DeletePriceQuoteRQ.Record rec = new DeletePriceQuoteRQ.Record();
        // One record with All set is added instead of numbered records, so the request covers all
        // price quotes at once.
        rec.setAll(Boolean.TRUE);
        request.getRecordList().add(rec);
        return request;
    }

}
