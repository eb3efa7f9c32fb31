/*
 * Looks up the person whose login name matches the current user and stores a reference to them as
 * the document's agent in the message context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinDocsCalculateAgentProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<Person> agentCtr = EntityStorage.get().find(PersonIndex.class, PersonIndex.Property.loginName.name(), UserData.get().getCurrentUser());
        // The key is written even when no person matches, with a null value, so later steps can
        // read it without a missing-key failure but must handle null.
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_AGENT_REFERENCE, agentCtr==null?null:agentCtr.toReference());
    }
}
