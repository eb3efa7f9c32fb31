/*
 * Supplies the passive segment command strings as targets. When the context holds none, an empty
 * collection is returned, so there is nothing to iterate.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class SabrePassiveSegmentsCommandsToCreate extends BaseTargetsProvider<String>{
    public Collection<String> getTargets(MessageContext ctx) throws Exception {
        List<String> segmentsToCreate=ctx.getObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_SEGMENT_COMMANDS);
        // Null maps to an empty list rather than failing, because getObject, not
        // getMandatoryObject, is used.
        return segmentsToCreate!=null?segmentsToCreate:Collections.emptyList();
    }
}
