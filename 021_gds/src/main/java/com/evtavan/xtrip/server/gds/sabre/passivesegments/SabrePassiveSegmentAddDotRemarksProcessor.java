/*
 * Turns each DOT remark of the passive request into an INVOICE remark and appends it to the shared
 * remarks-to-add list in the context, which must already exist. Remarks of other types are
 * ignored.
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

public class SabrePassiveSegmentAddDotRemarksProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        List<PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark> remarksToAdd = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REMARKS_TO_ADD);
        SabrePassiveSegmentsRequest passiveRequest = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST.name());
        // Remarks are visited entry by entry in the order of the passive data list, so the added
        // remarks keep that order.
        passiveRequest
                .getPassiveDataList().stream().flatMap(data -> data.getRemarks().stream())
                .filter(remark -> SabrePassiveRemarkType.DOT == remark.getType())
                .forEach(remark -> {
                    PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remarkToCreate = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
                    // Text is limited to 69 characters by TextUtil.truncate, while the CROSS
                    // processor passes its text unchanged.
                    remarkToCreate.setText(TextUtil.truncate(remark.getText(), 69));
                    remarkToCreate.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.INVOICE);
                    remarksToAdd.add(remarkToCreate);
                });
    }
}
