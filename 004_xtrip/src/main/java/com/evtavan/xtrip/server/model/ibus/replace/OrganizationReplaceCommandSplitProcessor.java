/*
 * Prepares the message context for an organization replace run. It copies the find and replace
 * values from the long-running task configuration into their own context keys. It also starts four
 * empty change collections, which later processors fill and the print processors read back under
 * the same keys.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.replace.IBusReplaceContextKeys;
import com.evtavan.xtrip.common.model.replace.OrganizationReplaceTaskConfiguration;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.LinkedHashSet;

public class OrganizationReplaceCommandSplitProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        OrganizationReplaceTaskConfiguration configuration = context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION);
        context.putObject(IBusReplaceContextKeys.FIND_WHAT, configuration.getFindWhat());
        context.putObject(IBusReplaceContextKeys.REPLACE_WITH, configuration.getReplaceWith());
        // Each collection is a LinkedHashSet, so an entity added twice is kept once and listed in
        // insertion order when printed.
        context.putObject(IBusReplaceContextKeys.CHANGED_CONTRACTS, new LinkedHashSet<>());
        context.putObject(IBusReplaceContextKeys.CHANGED_TRIPARTITE_CONTRACTS, new LinkedHashSet<>());
        context.putObject(IBusReplaceContextKeys.CHANGED_BOOKING_FILES, new LinkedHashSet<>());
        context.putObject(IBusReplaceContextKeys.CHANGED_PERSON_EMPLOYMENT, new LinkedHashSet<>());
    }
}
