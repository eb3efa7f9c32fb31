/*
 * Splits the PassengerDetails request in the context when it names more than five passengers. Up
 * to five are sent as one request; six or more give two requests, the first with the names and
 * without contact numbers or post-processing, the second with only the contact numbers and the
 * original post-processing.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.Arrays;
import java.util.Collection;

public class PassengerDetailsRQProvider extends BaseTargetsProvider<PassengerDetailsRQ> {
    public static final int MAX_PASSENGERS_IN_ONE_REQUEST = 5;

    @Override
    public Collection<PassengerDetailsRQ> getTargets(MessageContext ctx) {
        PassengerDetailsRQ request = ctx.getObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        // Expects the travel itinerary block and its customer info to be present on the payload.
        int numberOfPassengers = request.getTravelItineraryAddInfoRQ().getCustomerInfo().getPersonNameList().size();
        if (numberOfPassengers <= MAX_PASSENGERS_IN_ONE_REQUEST)
            return Arrays.asList(request);
        // Contact numbers and post-processing are moved into a separate follow-up request
        PassengerDetailsRQ.TravelItineraryAddInfoRQ itin = new PassengerDetailsRQ.TravelItineraryAddInfoRQ();
        PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo cinfo = new PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo();
        cinfo.setContactNumbers(request.getTravelItineraryAddInfoRQ().getCustomerInfo().getContactNumbers());
        itin.setCustomerInfo(cinfo);
        PassengerDetailsRQ secondRequest = new PassengerDetailsRQ();
        secondRequest.setTravelItineraryAddInfoRQ(itin);
        secondRequest.setPostProcessing(request.getPostProcessing());
        secondRequest.setVersion("3.5.0");
        secondRequest.setHaltOnError(true);
        // This is the same object as the context payload, so clearing its fields also changes the
        // request stored in the context.
        PassengerDetailsRQ firstRequest = request;
        firstRequest.getTravelItineraryAddInfoRQ().getCustomerInfo().setContactNumbers(null);
        firstRequest.setPostProcessing(null);
        return Arrays.asList(firstRequest, secondRequest);
    }
}
