/*
 * Turns every HISTORICAL remark in the passive request into a historical remark and appends it to
 * the shared remarks-to-add list in the message context. The list and the request must already be
 * in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveRemarkType;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequest;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.List;

public class SabrePassiveSegmentsAddHistoricalRemarksProcessor  extends BaseProcessor{
    @Override
    public void process(MessageContext ctx) throws Exception {
        List<PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark>remarksToAdd=ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REMARKS_TO_ADD);
        SabrePassiveSegmentsRequest passiveRequest = (SabrePassiveSegmentsRequest) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST.name());
        passiveRequest.getPassiveDataList().stream().flatMap(data->data.getRemarks().stream())
                .filter(remark->remark.getType()== SabrePassiveRemarkType.HISTORICAL)
                .forEach(remark->{
                    // Only the type and the text are set. No code and no segment number are
                    // copied, and the text is not truncated, unlike the DOT_S and X remarks.
                    PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remarkToCreate=new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
                    remarkToCreate.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.HISTORICAL);
                    remarkToCreate.setText(remark.getText());
                    // Remarks are appended in the order of the data list, then the order of each
                    // entry's remarks.
                    remarksToAdd.add(remarkToCreate);
                });

    }
}
