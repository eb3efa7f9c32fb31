/*
 * Builds a Farelogix PNR create request that adds APIS (DOCO/DOCA) document elements to an
 * existing booking, then stores it in the message context under the Farelogix request key. The
 * processor reads the reservation, which an earlier step must have put into the context.
 * buildRequest then gathers APIS elements from every air product into one OtherPNRElements block.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.sendDocoDoca;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRCreateRQ;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Request: PNRCreateRQ
 */
public class FarelogixAddApisRequestBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST, buildRequest(reservation));
    }

    private PNRCreateRQ buildRequest(Reservation reservation) {
        PNRCreateRQ result = new PNRCreateRQ();
        result.setRecordLocator(FarelogixHelper.getRecordLocator(reservation));

        PNRCreateRQ.EndTransaction et = new PNRCreateRQ.EndTransaction();
        et.setIgnoreWarnings(true);
        et.setTransactionType(PNRCreateRQ.TransactionType.END_TRANSACTION_RETRIEVE_PNR);
        result.setEndTransaction(et);

        PNRCreateRQ.OtherPNRElements otherPnrElements = new PNRCreateRQ.OtherPNRElements();
        // Only air Products contribute and other product kinds are skipped. With no air products,
        // the request still carries an empty OtherPNRElements block.
        for (BaseProduct bp : reservation.getProducts()) {
            if (bp instanceof Product) {
                Product p = (Product) bp;
                Traveller traveller = p.getTraveller();
                // The infant flag comes from the product's passenger type, not from the traveller.
                // It is handed to the helper together with the product's GDS id. Elements from all
                // products are appended in product order.
                boolean isInfant = DictHelper.isInfantPassengerType(p.getPassengerType());
                otherPnrElements.getApisList().addAll(FarelogixHelper.buildDocoDocaApis(traveller, p.getGdsId(), isInfant));
            }
        }
        result.setOtherPNRElements(otherPnrElements);

        return result;
    }



}
