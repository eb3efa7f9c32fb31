/*
 * Adds one remark holding the client's full name to the passenger-details request already stored
 * in the message context. The request and the corporate booking parameters are both read with
 * getMandatoryObject before anything is built. The remark is appended to the request's existing
 * remark list, so remarks added earlier in the chain stay ahead of it.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation.remarks;

import com.evtavan.xtrip.common.gds.corp.CorporateBookingParameters;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

public final class ClientFullnameRemarkProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        PassengerDetailsRQ request = (PassengerDetailsRQ) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        CorporateBookingParameters params = (CorporateBookingParameters) ctx.getMandatoryObject(IBusGdsContextKeys.CORPORATE_BOOKING_PARAMETERS);
        String fullNameStr = params.getClientFullName();
        PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark fullNameRemark = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
        // The remark is typed CLIENT_ADDRESS, and its text is the full name exactly as the
        // parameters return it.
        fullNameRemark.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.CLIENT_ADDRESS);
        fullNameRemark.setText(fullNameStr);
        request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList().add(fullNameRemark);
    }

}
