/*
 * Supplies the accounting-line commands to remove, as stored in the context under the
 * passive-segments removal key.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class SabrePassiveAccountingLinesCommandsToRemoveProvider extends BaseTargetsProvider<String> {

    @Override
    public Collection<String> getTargets(MessageContext ctx) throws Exception {
        List<String> linesToRemove = ctx.getObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_ACCOUNTING_LINES_TO_REMOVE);
        // An absent list yields an empty collection, so a caller gets no targets rather than null.
        return linesToRemove != null ? linesToRemove : Collections.emptyList();
    }
}
