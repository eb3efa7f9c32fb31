/*
 * Adds one context message reporting how many contracts the run changed, with their names when
 * there are any. It reads the CHANGED_CONTRACTS collection that the organization split processor
 * creates.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.replace.IBusReplaceContextKeys;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.stream.Collectors;

public class PrintChangedContracts extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<Contract> changedContracts = ctx.getMandatoryObject(IBusReplaceContextKeys.CHANGED_CONTRACTS);
        // Joins the contracts' toString values with ", ". If the collection is empty, the text is
        // null and only the count of zero is reported.
        String contractNames = changedContracts.size() > 0 ? changedContracts.stream().map(Contract::toString).collect(Collectors.joining(", ")) : null;
        ctx.addMessage(MessageHelper.createMessage(MessageType.MESSAGE, Messages.PrintChangedContracts_ProcessedContracts, contractNames, changedContracts.size()));
    }
}
