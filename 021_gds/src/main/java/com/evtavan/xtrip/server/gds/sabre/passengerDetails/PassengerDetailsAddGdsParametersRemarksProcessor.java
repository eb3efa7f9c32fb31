/*
 * Copies each remark string from the GDS parameters into the request as a GENERAL remark, one
 * Remark per string and in list order.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.List;

public class PassengerDetailsAddGdsParametersRemarksProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        GDSParameters gdsParameters = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
        List<String> remarks = gdsParameters.getRemark();
        // Returns before the request payload is fetched when there are no remarks; a null list
        // would throw NullPointerException here.
        if (remarks.isEmpty()) {
            return;
        }
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        // Adds to the remarks already present in the request instead of replacing them.
        for (String remarkText : remarks) {
            PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remark = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
            // Every remark is typed GENERAL regardless of its text, and the text is passed through
            // without trimming or length checks.
            remark.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.GENERAL);
            remark.setText(remarkText);
            request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList().add(remark);
        }
    }

}
