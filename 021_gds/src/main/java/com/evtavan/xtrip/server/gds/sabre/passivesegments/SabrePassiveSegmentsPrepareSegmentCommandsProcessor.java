/*
 * Gathers the command that creates each passive segment in the request, across all passive data
 * entries in request order, and stores the list under the segment-commands key. Null commands are
 * kept in the list as they are.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentData;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequest;

import java.util.List;
import java.util.stream.Collectors;

public class SabrePassiveSegmentsPrepareSegmentCommandsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SabrePassiveSegmentsRequest request = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST.name());
        List<String> segmentCommands = request.getPassiveDataList().stream()
                .flatMap(data -> data.getSegments().stream())
                .map(SabrePassiveSegmentData::getCommandToCreate)
                .collect(Collectors.toList());
        ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_SEGMENT_COMMANDS, segmentCommands);
    }
}
