/*
 * Appends the partial remarks list to the remark list of the outgoing PassengerDetailsRQ.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.List;

public class SabrePassiveSegmentsAddRemarksProcessor  extends BaseProcessor{
    @Override
    public void process(MessageContext ctx) throws Exception {
        // This reads the PARTIAL key, not the key that the remark-type processors fill.
        List<PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark>remarksToAdd=ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REMARKS_TO_ADD_PARTIAL);
        PassengerDetailsRQ request=ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        // Uses addAll, so remarks already in the request are kept. SpecialReqDetails and
        // AddRemarkRQ must already be present.
        request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList().addAll(remarksToAdd);
    }
}
