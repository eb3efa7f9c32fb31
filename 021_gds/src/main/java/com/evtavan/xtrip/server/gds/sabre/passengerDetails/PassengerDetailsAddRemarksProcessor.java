/*
 * Appends one request remark for each GdsRemark in the context collection, in the collection's
 * iteration order; an empty collection adds nothing.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.xtrip.common.model.gds.GdsRemark;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.Collection;

public class PassengerDetailsAddRemarksProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception{
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        Collection<GdsRemark> gdsRemarks= ctx.getMandatoryObject(IBusGdsContextKeys.GDS_REMARKS);
        // Remarks are not deduplicated, so equal entries produce equal remarks.
        for(GdsRemark gdsRemark: gdsRemarks){
            PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remark = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
            remark.setText(gdsRemark.getText());
            // The type string must match a Type constant name exactly; an unknown one makes
            // valueOf throw, which stops the loop with the earlier remarks already appended.
            remark.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.valueOf(gdsRemark.getType()));
            request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList().add(remark);
        }
    }
}
