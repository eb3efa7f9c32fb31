/*
 * Turns every DOT_X_STAR remark in the passive request into an invoice remark and appends it to
 * the shared remarks-to-add list in the message context. The list and the request must already be
 * in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveRemarkType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequest;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.List;

public class SabrePassiveSegmentsAddXRemarksProcessor  extends BaseProcessor{
    @Override
    public void process(MessageContext ctx) throws Exception {
        List<PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark>remarksToAdd=ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REMARKS_TO_ADD);
        SabrePassiveSegmentsRequest passiveRequest = (SabrePassiveSegmentsRequest) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST.name());
        passiveRequest.getPassiveDataList().stream().flatMap(data->data.getRemarks().stream())
                .filter(remark->SabrePassiveRemarkType.DOT_X_STAR==remark.getType())
                .forEach(remark->{
                    // Unlike the DOT_S processor, no code and no segment number are set, so the
                    // remark is not tied to a segment.
                    PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remarkToCreate=new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
                    // Text longer than 69 characters is cut to its first 69.
                    remarkToCreate.setText(TextUtil.truncate(remark.getText(),69));
                    remarkToCreate.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.INVOICE);
                    remarksToAdd.add(remarkToCreate);
                });
    }
}
