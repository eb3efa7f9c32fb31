/*
 * When the step it wraps fails, adds a WARNING message keyed ErrorDestroyToken to the person's
 * Corteos delete messages, leaving the delete status and attempt date untouched, unlike the delete
 * advice.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosDeletePersonDestroyTokenAdvice extends BaseAdvice {
    @Override
    public boolean handleException(Throwable e, MessageContext ctx) {
        try {
            EntityContainer<Person> personContainer = (EntityContainer<Person>) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
            personContainer.getEntity().getCorteosSettings().getDeleteMessages().add(
                    MessagesHelper.createMessage(MessageType.WARNING, "ErrorDestroyToken", e));
            // If recording the warning itself throws, the failure is logged, put on the context as
            // an ERROR message, and false is returned.
            return true;
        } catch (Throwable e2) {
            log.error("Unable to handle exception", e2);
            ctx.addMessage(MessagesHelper.createMessage(MessageType.ERROR, "ErrorHandlingException", e2));
            return false;
        }
    }
}
