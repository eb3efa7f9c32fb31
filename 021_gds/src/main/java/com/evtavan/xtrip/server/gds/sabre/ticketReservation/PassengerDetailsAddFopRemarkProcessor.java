/*
 * Adds one invoice remark naming the form-of-payment type to the PassengerDetails request. When no
 * FOP is in the context, the request is left unchanged.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

public class PassengerDetailsAddFopRemarkProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Fop fop = ctx.getObject(IBusMidofficeContextKeys.FOP);
        if (fop != null) {
            PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
            StringBuilder sb = new StringBuilder();
            sb.append("X*-");
            // The text is X*- followed by the enum constant name with every underscore replaced by
            // a hyphen. For example, a constant A_B gives X*-A-B.
            sb.append(fop.getType().name().replaceAll("_", "-"));
            PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remark = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
            remark.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.INVOICE);
            remark.setText(sb.toString());
            // The special request details and their add-remark part must already exist on the
            // request. The remark is appended after any existing ones.
            request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList().add(remark);
        }
    }
}
