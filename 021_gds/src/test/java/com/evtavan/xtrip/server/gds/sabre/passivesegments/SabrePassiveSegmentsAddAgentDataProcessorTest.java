/*
 * Checks that the agent-data step of the Sabre passive-segments flow copies the passive request's
 * DK number into the customer identifier of the Passenger Details request when no phones are
 * given. Both objects go into one message context under the keys the processor reads. The
 * processor runs once, and the field is read back from the same request object.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequest;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

public class SabrePassiveSegmentsAddAgentDataProcessorTest {

    /**
     * A passive request without communications still gets its DK number as the customer
     * identifier.
     */
    @Test
    public void addsTheCustomerIdentifierWithoutPhones() throws Exception {
        PassengerDetailsRQ request = new PassengerDetailsRQ();
        // The itinerary add-info block and its customer info are built in advance, so the
        // processor has a place to write the identifier.
        request.setTravelItineraryAddInfoRQ(new PassengerDetailsRQ.TravelItineraryAddInfoRQ());
        request.getTravelItineraryAddInfoRQ().setCustomerInfo(new PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo());
        SabrePassiveSegmentsRequest passiveRequest = new SabrePassiveSegmentsRequest();
        passiveRequest.setDkNumber("1234567");
        MessageContext ctx = new MessageContext();
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        // The passive request is stored under the enum constant's name, while the payload key is
        // used as it stands.
        ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST.name(), passiveRequest);

        new SabrePassiveSegmentsAddAgentDataProcessor().process(ctx);

        // The assertion reads the instance that was put into the context, so it passes only if the
        // processor changes that request in place.
        assertEquals("1234567", request.getTravelItineraryAddInfoRQ().getCustomerInfo().getCustomerIdentifier());
    }
}
