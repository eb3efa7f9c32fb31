/*
 * Before the advised step runs, puts new empty error and warning sets into the context, so later
 * steps can add messages without checking for null.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.LinkedHashSet;
import java.util.Set;

public class SabrePassiveSegmentsCreateMessagesAdvice extends BaseAdvice {
    public void before(MessageContext ctx) throws Exception {
        // A LinkedHashSet keeps messages in insertion order and stores an equal message only once.
        // Each run replaces any earlier sets.
        Set<Message>errors=new LinkedHashSet<>();
        ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_ERRORS,errors);
        Set<Message>warnings=new LinkedHashSet<>();
        ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_WARNINGS,warnings);
    }
}
