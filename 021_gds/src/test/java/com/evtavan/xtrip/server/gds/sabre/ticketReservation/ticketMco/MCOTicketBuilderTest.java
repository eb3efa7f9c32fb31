/*
 * Checks that the MCO ticket builder refuses a product whose ancillary service is not in the
 * reservation read from Sabre. The context holds an empty reservation, a GetReservation response
 * with one passenger, one product with GDS id "5", default GDS parameters and a Sabre account
 * container. The test passes only if process throws Xeption.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation.ticketMco;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.io.StringReader;
import java.util.Collections;

import org.jibx.runtime.BindingDirectory;
import org.junit.Test;

public class MCOTicketBuilderTest {

    /**
     * A product to issue whose ancillary service the PNR does not hold is refused as not found,
     * like a service with no product, and does not fail on a null service.
     */
    @Test(expected = Xeption.class)
    public void refusesAProductWithoutItsService() throws Exception {
        Product product = new Product();
        product.setGdsId("5");
        // The reservation holds a single empty passenger and nothing else, so the product's id "5"
        // can match no service.
        String xml = "<GetReservationRS xmlns=\"http://webservices.zendanix.com/sabreXML\"><Reservation><ReservationChoiceGroup>"
                + "<PassengerReservation><Passengers><Passenger/></Passengers></PassengerReservation></ReservationChoiceGroup></Reservation></GetReservationRS>";
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, new Reservation());
        // JiBX unmarshals the XML through the binding for GetReservationRSType, and the result is
        // stored as the Sabre web-service response.
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD, BindingDirectory.getFactory(GetReservationRSType.class)
                .createUnmarshallingContext().unmarshalDocument(new StringReader(xml)));
        ctx.putObject(IBusGdsContextKeys.PRODUCTS, Collections.singletonList(product));
        ctx.putObject(IBusGdsContextKeys.GDS_PARAMETERS, new GDSParameters());
        // The container is created for the account class, but no account entity is set in it.
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, new EntityContainer<>(SabreGdsAccount.class));

        new MCOTicketBuilder().process(ctx);
    }
}
