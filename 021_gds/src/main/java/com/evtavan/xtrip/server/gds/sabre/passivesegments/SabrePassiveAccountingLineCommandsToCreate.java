/*
 * Supplies the Sabre commands that create the passive booking's accounting lines: the creation
 * command of each accounting line across all passive data entries, in list order, with blank
 * commands dropped.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveAccountingLineData;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequest;

import java.util.Collection;
import java.util.stream.Collectors;

public class SabrePassiveAccountingLineCommandsToCreate extends BaseTargetsProvider<String> {

    @Override
    public Collection<String> getTargets(MessageContext ctx) throws Exception{
        // Read with getObject yet dereferenced at once, so the passive request must be in the
        // context.
        SabrePassiveSegmentsRequest request = ctx.getObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST);
        return request.getPassiveDataList().stream()
                .flatMap(l -> l.getAccountingLines().stream())
                .map(SabrePassiveAccountingLineData::getCreationCommand)
                .filter(TextUtil::nonBlank)
                .collect(Collectors.toList());
    }
}
