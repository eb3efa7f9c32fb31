/*
 * Adds one context message reporting how many persons had employments changed, with their names
 * when there are any. It reads the CHANGED_PERSON_EMPLOYMENT collection that
 * PersonEmploymentOrganizationReplaceProcessor fills.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.replace.IBusReplaceContextKeys;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.stream.Collectors;

public class PrintChangedPersonEmployment extends BaseProcessor{

    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<Person> changedPerson = ctx.getMandatoryObject(IBusReplaceContextKeys.CHANGED_PERSON_EMPLOYMENT);
        // Joins the persons' toString values with ", ". An empty collection yields null text and a
        // count of zero, so the message is still added.
        String personNames = changedPerson.size() > 0 ? changedPerson.stream().map(Person::toString).collect(Collectors.joining(", ")) : null;
        ctx.addMessage(MessageHelper.createMessage(MessageType.MESSAGE, Messages.PrintChangedPersonEmployment_ProcessedPersonEmployment, personNames, changedPerson.size()));
    }
}
