/*
 * Cleans the outgoing PassengerDetailsRQ before it is sent. It rewrites remark texts and drops
 * certain special service entries. SpecialReqDetails, AddRemarkRQ and SpecialServiceRQ must all be
 * present in the payload.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.List;

public class SabrePassiveSegmentsCorrectRemarksAndSsrDataProcessor  extends BaseProcessor{
    @Override
    public void process(MessageContext ctx) throws Exception {
        PassengerDetailsRQ request=ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        List<PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark>remarkList=request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList();
        for (PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remark:remarkList) {
            // Every "&" becomes "AND". For example, "A&B" becomes "AANDB", with no spaces added.
            if(remark.getText().contains("&"))
                remark.setText(remark.getText().replaceAll("&","AND"));
        }
        List<PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.Service>serviceList=request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList();
        // Services whose SSR code starts with "CLID" are removed. Entries with a null code are
        // kept.
        serviceList.removeIf(s->s.getSSRCode()!=null && s.getSSRCode().startsWith("CLID"));

    }
}
