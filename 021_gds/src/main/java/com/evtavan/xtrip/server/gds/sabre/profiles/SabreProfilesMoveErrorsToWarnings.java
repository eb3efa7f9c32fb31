/*
 * Turns every error collected for the synchronization response into a warning by changing its type
 * and appending it to the warnings list, then empties the errors list. Both lists come from the
 * message context and are changed in place.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class SabreProfilesMoveErrorsToWarnings extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        List<Message> errors = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_ERRORS);
        List<Message> warnings = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_WARNINGS);
        for (Message error: errors) {
            error.setType(MessageType.WARNING);
            warnings.add(error);
        }
        // Clearing once after the loop, rather than removing entries inside it, avoids changing
        // the list while it is being iterated.
        errors.clear();
    }
}
