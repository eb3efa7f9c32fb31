/*
 * Turns every CROSS_S remark found in the passive request's data entries into an itinerary remark
 * with code "S" and appends it to the shared remarks-to-add list kept in the message context. Both
 * the list and the request must already be in the context, because getMandatoryObject is used for
 * each. This processor only adds to the list and never sends anything.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveRemarkType;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequest;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.List;

public class SabrePassiveSegmentsAddCrossSRemarksProcessor extends BaseProcessor{
    @Override
    public void process(MessageContext ctx) throws Exception {
        List<PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark>remarksToAdd=ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REMARKS_TO_ADD);
        SabrePassiveSegmentsRequest passiveRequest = (SabrePassiveSegmentsRequest) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST.name());
    // Remarks from all data entries are flattened in list order. Unlike the DOT_S and X remark
    // processors, the text is not truncated here.
    passiveRequest.getPassiveDataList().stream().flatMap(data->data.getRemarks().stream())
            .filter(remark-> SabrePassiveRemarkType.CROSS_S==remark.getType())
            .forEach(remark->{
                PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remarkToCreate=new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
                remarkToCreate.setText(remark.getText());
                remarkToCreate.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.ITINERARY);
                remarkToCreate.setCode("S");
                // The segment number is copied unchanged, so the remark stays tied to the same
                // segment as its source.
                remarkToCreate.setSegmentNumber(remark.getSegmentNumber());
                remarksToAdd.add(remarkToCreate);
            });


    }
}
