/*
 * Adds one context message reporting how many tripartite contracts the run changed, with their
 * names when there are any. It reads the CHANGED_TRIPARTITE_CONTRACTS collection that the
 * organization split processor creates.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.common.model.replace.IBusReplaceContextKeys;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.stream.Collectors;

public class PrintChangedTripartiteContracts extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<TripartiteContract> changedTripartiteContracts = ctx.getMandatoryObject(IBusReplaceContextKeys.CHANGED_TRIPARTITE_CONTRACTS);
        // Joins the contracts' toString values with ", ". When the collection is empty, the text
        // is null rather than an empty string, while the count of zero is still passed on.
        String tripartiteContractNames = changedTripartiteContracts.size() > 0 ? changedTripartiteContracts.stream().map(TripartiteContract::toString).collect(Collectors.joining(", ")) : null;
        ctx.addMessage(MessageHelper.createMessage(MessageType.MESSAGE, Messages.PrintChangedTripartiteContracts_ProcessedTripartiteContracts, tripartiteContractNames, changedTripartiteContracts.size()));
    }
}
