/*
 * Builds one Sabre person name for each traveller in the passive request and puts the whole list
 * into the outgoing PassengerDetailsRQ payload, creating the itinerary-info section when the
 * payload lacks one. The payload and the request must already be in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.model.booking.passive.SabrePassivePassengerData;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequest;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.ArrayList;
import java.util.List;

public class SabrePassiveSegmentsAddPassengersProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        PassengerDetailsRQ request=ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        SabrePassiveSegmentsRequest passiveRequest = (SabrePassiveSegmentsRequest) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST.name());
        List<PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.PersonName> passengers=new ArrayList<>();

        // The order of names follows getTravellers(). An empty traveller list still produces an
        // empty name list.
        for(SabrePassivePassengerData trv:passiveRequest.getTravellers()) {
            PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.PersonName pn=new PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.PersonName();
            pn.setGivenName(trv.getFirstName());
            pn.setSurname(trv.getLastName());
            pn.setInfant(trv.isInfant());
            // The name number comes from the traveller data as is, so any numbering has to be set
            // before this step.
            pn.setNameNumber(trv.getNameNumber());
            passengers.add(pn);
        }
        // A fresh section is created only when it is absent. An existing section keeps its
        // CustomerInfo as it is.
        if (request.getTravelItineraryAddInfoRQ()==null) {
            PassengerDetailsRQ.TravelItineraryAddInfoRQ travelItineraryAddInfoRQ=new PassengerDetailsRQ.TravelItineraryAddInfoRQ();
            PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo customerInfo=new PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo();
            travelItineraryAddInfoRQ.setCustomerInfo(customerInfo);
            request.setTravelItineraryAddInfoRQ(travelItineraryAddInfoRQ);
        }
        // The name list is replaced, not added to, so any names set earlier are dropped.
        request.getTravelItineraryAddInfoRQ().getCustomerInfo().setPersonNameList(passengers);
    }
}
