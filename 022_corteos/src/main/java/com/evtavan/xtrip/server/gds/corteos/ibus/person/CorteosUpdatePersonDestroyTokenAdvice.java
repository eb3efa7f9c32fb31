/*
 * Turns a failure during token destruction into a warning on the person's update messages, and
 * reports success to the caller. Update status and dates are not touched, so a token failure alone
 * does not mark the update as failed. If recording the warning fails, the failure is logged, added
 * to the message context, and false is returned.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonData;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosUpdatePersonDestroyTokenAdvice extends BaseAdvice {

    @Override
    public boolean handleException(Throwable e, MessageContext ctx) {
        try {
            final EntityContainer<Person> personContainer =
                    ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
            final Person person = personContainer.getEntity();
            final CorteosPersonData corteosSettings = person.getCorteosSettings();
            // WARNING rather than ERROR, unlike the main update advice.
            corteosSettings.getUpdateMessages().add(
                    MessagesHelper.createMessage(MessageType.WARNING, "ErrorDestroyToken", e));
            return true;
        } catch (Throwable handlerError) {
            log.error("Unable to handle exception", handlerError);
            ctx.addMessage(MessagesHelper.createMessage(MessageType.ERROR, "ErrorHandlingException", handlerError));
        }
        return false;
    }
}
