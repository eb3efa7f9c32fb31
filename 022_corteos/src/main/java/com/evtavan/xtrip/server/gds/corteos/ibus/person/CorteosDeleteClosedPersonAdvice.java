/*
 * Handles an exception raised while deleting a closed person. It logs the error together with the
 * person reference, adds an ERROR message with code DeleteProfileError to the context, and returns
 * true.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosDeleteClosedPersonAdvice extends BaseAdvice {

    @Override
    public boolean handleException(Throwable e, MessageContext ctx) {
        // Read with getObject rather than getMandatoryObject, so this handler does not require the
        // reference to be present.
        EntityReference<Person> personReference = ctx.getObject(IbusCorteosContextKeys.PERSON_REFERENCE);
        log.error("error while delete person " + personReference, e);
        ctx.addMessage(MessagesHelper.createMessage(MessageType.ERROR, "DeleteProfileError", e));
        return true;
    }
}
