/*
 * Records a failure that happens while one organization value is being replaced. It reads the
 * organization reference, the current VALUE entry and the message list from the context, then
 * appends an OrganizationReplaceValueError entry with the throwable.
 */
package com.evtavan.xtrip.server.model.ibus.replacedetails;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.IbusReplaceDetailsContextKey;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationReplaceDetailsType;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;

public class OrganizationReplaceValueAdvice extends BaseAdvice {
    @Override
    public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
        EntityReference<Organization> organizationReference = ctx.getMandatoryObject(IbusReplaceDetailsContextKey.ORGANIZATION_REFERENCE);
        // Only the entry's key, the replace type such as HOLDING or OSI, goes into the message;
        // the value is read but never used here.
        Map.Entry<OrganizationReplaceDetailsType, Object> value = ctx.getMandatoryObject(IbusReplaceDetailsContextKey.VALUE);
        List<Message> messages = ctx.getMandatoryObject(IbusReplaceDetailsContextKey.MESSAGES);

        // The arguments go in this order: the replace type, then the organization reference.
        messages.add(MessagesHelper.createMessage(MessageType.ERROR, Messages.OrganizationReplaceValueError, e,
            new Object[]{value.getKey(), organizationReference}));
        return true;
    }
}
