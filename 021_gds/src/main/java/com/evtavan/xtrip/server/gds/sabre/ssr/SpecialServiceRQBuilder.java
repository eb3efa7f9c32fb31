/*
 * Turns the traveller SSR-modification parameters into a Sabre SpecialServiceLLSRQ request for
 * adding SSRs. process reads the parameters and the reservation from the message context. It
 * builds the request, then stores it with the service action code, so a later step can send it.
 * Only the add lists are read here. Removals go through UpdateReservationRQDeleteSSRBuilder.
 */
package com.evtavan.xtrip.server.gds.sabre.ssr;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.SegmentSpecialServiceRequest;
import com.evtavan.xtrip.common.gds.model.TravellerModifySsrsParameters;
import com.evtavan.xtrip.common.gds.model.TravellersModifySsrsParameters;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.SpecialServiceRQ;

public class SpecialServiceRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        TravellersModifySsrsParameters parameters = (TravellersModifySsrsParameters) ctx.getMandatoryObject(IBusGdsContextKeys.MODIFY_SSRS_PARAMETERS);
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // The payload and action code are put under the shared Sabre keys that
        // IsSpecialServiceRQEmptyProvider and the sending step read.
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, buildRequest(parameters, reservation));
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "SpecialServiceLLSRQ");
    }

    /**
     * Produces one Service per added SSR across all travellers. The list stays empty when no
     * traveller has anything to add, and the empty-request routing key then reports "true".
     */
    private SpecialServiceRQ buildRequest(TravellersModifySsrsParameters parameters, Reservation reservation) {
        SpecialServiceRQ request = new SpecialServiceRQ();
        request.setVersion("2.3.1");
        request.setReturnHostCommand(Boolean.TRUE);
        for (TravellerModifySsrsParameters tp : parameters.getModifySsrs()) {
            // The air product ties the traveller to the Sabre name number and to the segments, so
            // both lookups below depend on it.
            Product product = BookingHelper.findAirProductByTravellerUid(reservation, tp.getTravellerUid());
            for (SegmentSpecialServiceRequest sssr : tp.getAddSsrs()) {
                // Segments are looked up by uid only inside this traveller's product.
                Segment s = AirProductHelper.findSegmentByUid(product, sssr.getSegmentUid());
                SpecialServiceRQ.Service service = new SpecialServiceRQ.Service();
                // The dictionary SSR type is mapped to its Sabre native code. The segment and the
                // passenger are addressed by their GDS ids as stored on the model.
                service.setSSRCode(SabreHelper.getNativeCode(sssr.getSpecialServiceRequest().getType()));
                service.setSegmentNumber(s.getGdsId());
                SpecialServiceRQ.Service.PersonName pn = new SpecialServiceRQ.Service.PersonName();
                pn.setNameNumber(product.getGdsId());
                service.setPersonName(pn);
                // Free text is passed through unchanged from the request model.
                service.setText(sssr.getSpecialServiceRequest().getRequestFreeText());
                request.getServiceList().add(service);
            }
        }
        return request;
    }

}
