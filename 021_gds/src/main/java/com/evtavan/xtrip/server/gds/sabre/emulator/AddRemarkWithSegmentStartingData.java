/*
 * Adds a general remark to a PassengerDetailsRQ payload that is already in the context. The remark
 * text is built by the helper from the booking parameters alone, with no earlier remark text. Both
 * the parameters and the payload are mandatory, and the payload is changed in place rather than
 * replaced.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator;

import com.evtavan.xtrip.common.gds.sabre.model.AirBookRQParameters;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationRemarkWithSegmentStartingDataHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

public class AddRemarkWithSegmentStartingData extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        AirBookRQParameters parameters = ctx.getMandatoryObject(IBusGdsSabreContextKeys.AIR_BOOK_RQ_PARAMETERS);
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remark = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
        // The one-argument appendLeg takes no existing text, unlike the two-argument form used on
        // the modify path.
        remark.setText(GetReservationRemarkWithSegmentStartingDataHelper.appendLeg(parameters));
        remark.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.GENERAL);
        // SpecialReqDetails and its AddRemarkRQ are read here, not created, so an earlier step
        // must have set them on the payload; the new remark goes after any already listed.
        request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList().add(remark);
    }
}
