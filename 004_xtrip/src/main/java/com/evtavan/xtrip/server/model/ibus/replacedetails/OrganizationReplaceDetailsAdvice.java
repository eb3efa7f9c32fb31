/*
 * Records a failure in organization replace-details processing as an ERROR message. It takes the
 * organization reference and the shared message list from the context and appends an
 * OrganizationProcessingError entry holding the throwable, with the reference as the message
 * argument.
 */
package com.evtavan.xtrip.server.model.ibus.replacedetails;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.IbusReplaceDetailsContextKey;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class OrganizationReplaceDetailsAdvice extends BaseAdvice {
    @Override
    public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
        EntityReference<Organization> organizationReference = ctx.getMandatoryObject(IbusReplaceDetailsContextKey.ORGANIZATION_REFERENCE);
        List<Message> messages = ctx.getMandatoryObject(IbusReplaceDetailsContextKey.MESSAGES);
        messages.add(MessagesHelper.createMessage(MessageType.ERROR, Messages.OrganizationProcessingError, e, new Object[]{organizationReference}));
        // The error is added to the existing list, so earlier messages are kept; true is returned
        // whatever the throwable.
        return true;
    }
}
