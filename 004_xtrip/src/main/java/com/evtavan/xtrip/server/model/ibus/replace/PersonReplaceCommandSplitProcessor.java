/*
 * Prepares the message context for a person replace run. It copies the find and replace values
 * from the long-running task configuration into their own keys, then starts the collection that
 * collects changed booking files.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.replace.IBusReplaceContextKeys;
import com.evtavan.xtrip.common.model.replace.PersonReplaceTaskConfiguration;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.LinkedHashSet;

public class PersonReplaceCommandSplitProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        PersonReplaceTaskConfiguration configuration = context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION);
        context.putObject(IBusReplaceContextKeys.FIND_WHAT, configuration.getFindWhat());
        context.putObject(IBusReplaceContextKeys.REPLACE_WITH, configuration.getReplaceWith());
        // Only the booking-file change collection is created here. The contract,
        // tripartite-contract and employment collections exist only in the organization flow.
        context.putObject(IBusReplaceContextKeys.CHANGED_BOOKING_FILES, new LinkedHashSet<>());
    }
}
