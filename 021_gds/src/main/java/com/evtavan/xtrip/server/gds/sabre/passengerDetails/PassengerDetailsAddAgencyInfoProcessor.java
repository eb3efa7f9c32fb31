/*
 * Sets the ticketing element of the request's agency info from
 * PassengerDetailsHelper.build7TAWBlock, and creates the agency info when it is absent. The
 * passenger details request must already be in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

public class PassengerDetailsAddAgencyInfoProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        PassengerDetailsRQ.TravelItineraryAddInfoRQ.AgencyInfo agencyInfo = request.getTravelItineraryAddInfoRQ().getAgencyInfo();
        if (agencyInfo == null) {
            agencyInfo = new PassengerDetailsRQ.TravelItineraryAddInfoRQ.AgencyInfo();
        }
        agencyInfo.setTicketing(PassengerDetailsHelper.build7TAWBlock(ctx));
        // Setting the agency info back is what attaches a newly created AgencyInfo. An existing
        // one is simply reassigned.
        request.getTravelItineraryAddInfoRQ().setAgencyInfo(agencyInfo);
    }
}
