/*
 * Tests the FOID branch of the passenger details flow. It loads a booking file and a reservation
 * response from XML resources next to the test class and places them in a context with a request
 * and the passport-number FOID type. It then checks that HasFoidsProvider routes with "true", runs
 * PassengerDetailsAddFoidsProcessor, and asserts that the request now carries special service
 * entries.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.FormalIdentificationType;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibx.JiBXHelper;
import com.evtavan.xtrip.server.model.test.ModelTestBase;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import org.junit.Assert;
import org.junit.Test;

public class AddFoidsTest extends ModelTestBase {

    @Test
    public void test() throws Exception {
        MessageContext ctx = new MessageContext();
        PassengerDetailsRQ request = new PassengerDetailsRQ();
        PassengerDetailsRQ.SpecialReqDetails details = new PassengerDetailsRQ.SpecialReqDetails();
        request.setSpecialReqDetails(details);
        // The special service container is created up front because the final assertion reads its
        // service list directly through it.
        details.setSpecialServiceRQ(new PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ());
        EntityContainer<BookingFile> bfCtr = new EntityContainer<BookingFile>(BookingFile.class);
        loadXSerializable("BF.xml", bfCtr);
        GetReservationRSType response = JiBXHelper.read(GetReservationRSType.class, getClass().getResourceAsStream("RS.xml"));
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        // Only the first reservation of the loaded booking file is used.
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, bfCtr.getEntity().getReservations().get(0));
        ctx.putObject(IBusGdsSabreContextKeys.GET_RESERVATION_RS, response);
        ctx.putObject(IBusGdsContextKeys.FOID_TYPE_TO_SEND, FormalIdentificationType.PASSPORT_NUMBER);
        HasFoidsProvider provider = new HasFoidsProvider();
        // The routing decision is asserted before processing, so the test fails early if these
        // fixtures would not take the FOID path.
        String routingKey = provider.getRoutingKey(ctx);
        Assert.assertEquals("true", routingKey);
        PassengerDetailsAddFoidsProcessor processor = new PassengerDetailsAddFoidsProcessor();
        processor.process(ctx);
        Assert.assertTrue(request.getSpecialReqDetails() != null && !request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList().isEmpty());
    }
}
