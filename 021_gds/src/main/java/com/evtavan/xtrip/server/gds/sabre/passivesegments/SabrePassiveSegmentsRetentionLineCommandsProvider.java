/*
 * Collects the retention line commands of every passive data entry in the passive-segments request
 * into one flat list, keeping the order of the entries and then the order of their commands.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequest;

import java.util.Collection;
import java.util.stream.Collectors;

public class SabrePassiveSegmentsRetentionLineCommandsProvider extends BaseTargetsProvider<String> {
    @Override
    public Collection<String> getTargets(MessageContext ctx) throws Exception {
        // Read with getObject rather than getMandatoryObject, so an absent request surfaces as a
        // NullPointerException on the next line.
        SabrePassiveSegmentsRequest request = ctx.getObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST);
        return request.getPassiveDataList().stream().flatMap(data -> data.getRetentionLinesCommands().stream())
                .collect(Collectors.toList());
    }
}
