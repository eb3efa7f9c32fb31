/*
 * Copies the single GdsRemark from the context into the request's add-remark list, after any
 * remarks already there.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.xtrip.common.model.gds.GdsRemark;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

public class PassengerDetailsAddRemarkProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception{
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        GdsRemark gdsRemark = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_REMARK);
        PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remark = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
        remark.setText(gdsRemark.getText());
        // Enum valueOf needs the remark type string to equal a constant name exactly, including
        // case. Any other string throws IllegalArgumentException and null throws
        // NullPointerException, so the remark is not added.
        remark.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.valueOf(gdsRemark.getType()));
        request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList().add(remark);
    }
}
