/*
 * Turns each CROSS remark of the passive request into an ITINERARY remark and appends it to the
 * shared remarks-to-add list in the context. Other remark types are ignored, and the list must
 * already exist because it is fetched as mandatory.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveRemarkType;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequest;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.List;

public class SabrePassiveSegmentsAddCrossRemarksProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        List<PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark> remarksToAdd = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REMARKS_TO_ADD);
        // The passive request is looked up by the key's name(), as in the DOT and agent data
        // processors.
        SabrePassiveSegmentsRequest passiveRequest = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST.name());
        passiveRequest
                .getPassiveDataList().stream().flatMap(data -> data.getRemarks().stream())
                .filter(remark -> SabrePassiveRemarkType.CROSS == remark.getType())
                .forEach(remark -> {
                    PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remarkToCreate = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
                    // Text is copied as is, without the 69-character limit applied to DOT remarks.
                    remarkToCreate.setText(remark.getText());
                    remarkToCreate.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.ITINERARY);
                    remarksToAdd.add(remarkToCreate);
                });
    }
}
