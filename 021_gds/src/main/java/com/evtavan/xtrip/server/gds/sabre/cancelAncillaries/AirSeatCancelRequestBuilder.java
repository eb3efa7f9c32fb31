/*
 * Builds a Sabre seat-cancel request for one air product taken from the message context. It stores
 * the request and its service action code back into the context for a later web service call step.
 * Only the first segment of the first segment tariff is used, giving its seat number and its GDS
 * id.
 */
package com.evtavan.xtrip.server.gds.sabre.cancelAncillaries;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.AirSeatCancelRQ;

import java.math.BigInteger;

public class AirSeatCancelRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Product product = (Product) ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, buildRequest(product));
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "AirSeatCancelLLSRQ");
    }

    private AirSeatCancelRQ buildRequest(Product product) {
        // On a product whose tariffs span several segments, only the first segment's seat ends up
        // in the request.
        Segment segment = product.getSegmentTariffs().get(0).getSegments().get(0);
        AirSeatCancelRQ request = new AirSeatCancelRQ();
        request.setVersion("2.1.0");
        request.setSeatsSeatSeatNumber(segment.getSeatNo());
        // The GDS id must be a decimal integer string, so "2" becomes segment number 2; a
        // non-numeric or null id makes the BigInteger constructor throw.
        request.setSeatsSeatSegmentNumber(new BigInteger(segment.getGdsId()));
        return request;
    }

}
