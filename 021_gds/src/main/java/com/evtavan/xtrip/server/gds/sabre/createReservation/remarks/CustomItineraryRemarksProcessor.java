/*
 * Turns each itinerary remark in the corporate booking parameters into an ITINERARY remark on the
 * passenger-details request held in the message context. Only the value of each named pair becomes
 * remark text, and the name is not used. New remarks go after any already in the list.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation.remarks;

import com.evtavan.xtrip.common.gds.corp.CorporateBookingParameters;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.List;

public final class CustomItineraryRemarksProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        PassengerDetailsRQ request = (PassengerDetailsRQ) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        CorporateBookingParameters params = (CorporateBookingParameters) ctx.getMandatoryObject(IBusGdsContextKeys.CORPORATE_BOOKING_PARAMETERS);
        List<NamedValue> itineraryRemarks = params.getItineraryRemarks();
        // An empty list adds nothing, and order follows the parameters, e.g. values X then Y give
        // remarks X, Y at the end of the list.
        for (NamedValue itRemarkNamedValue : itineraryRemarks) {
            PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark itineraryRemark = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
            itineraryRemark.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.ITINERARY);
            itineraryRemark.setText(itRemarkNamedValue.getValue());
            request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList().add(itineraryRemark);
        }
    }

}
