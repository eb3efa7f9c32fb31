/*
 * Sets segment numbers on the request's "S" remarks of the CROSS_S and DOT_S types, and records
 * whether every remark could be placed. Each remark's segment id is resolved against the requested
 * segments and the booking's current segments, and the number found is written onto the remark
 * object itself. The first remark that cannot be resolved adds an error to the context's warning
 * set and sets the status to "WARNING". Otherwise the status is "OK". An empty remarks-to-add list
 * is then placed in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveRemarkData;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveRemarkType;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentData;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequest;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class SabrePassiveSegmentsPrepareSRemarksProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SabrePassiveSegmentsRequest passiveRequest = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST);
        List<SabrePassiveSegmentData> currentSegments = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_SEGMENTS);
        List<SabrePassiveSegmentData> segmentsToCreate = passiveRequest.getPassiveDataList().stream()
                .flatMap(data -> data.getSegments().stream())
                .collect(Collectors.toList());
        // The map is built once here, before the loop, and is passed to every lookup.
        Map<String, List<String>> segMap = SabrePassiveSegmentsUtil.createSegmentsMap(currentSegments);

        // Remarks of any other type are left without a segment number.
        List<SabrePassiveRemarkData> remarks = passiveRequest.getPassiveDataList().stream()
                .flatMap(data -> data.getRemarks().stream())
                .filter(remark -> SabrePassiveRemarkType.CROSS_S == remark.getType() || SabrePassiveRemarkType.DOT_S == remark.getType())
                .collect(Collectors.toList());

        boolean hasWarnings = false;
        for (SabrePassiveRemarkData remark : remarks) {
            String segmentNumber = SabrePassiveSegmentsUtil.getSegmentNumber(
                    remark.getSegmentId(), segmentsToCreate, segMap
            );
            if (!TextUtil.isBlank(segmentNumber)) {
                remark.setSegmentNumber(segmentNumber);
            } else {
                // The warning set must already be in the context, because getMandatoryObject is
                // used. It is fetched only when a failure happens.
                Set<Message> warnings = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_WARNINGS);
                warnings.add(MessageHelper.createErrorMessage(Messages.sabrePassiveSegmentsSetSegmentNumberError, remark.getText()));
                hasWarnings = true;
                ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_STATUS, "WARNING");
                // The loop stops at the first failure. Remarks before it keep their new numbers,
                // and remarks after it are left as they were.
                break;
            }
        }
        if (!hasWarnings) {
            ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_STATUS, "OK");
        }
        List<PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark> remarksToAdd = new ArrayList<>();
        // This list is created empty here and stored under its key, so the key is always present
        // after this step.
        ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REMARKS_TO_ADD, remarksToAdd);
    }
}
