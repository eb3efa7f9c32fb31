/*
 * Handles a failure while synchronising a changed person without rethrowing it. The error is
 * logged with the person reference and added to the context as a SyncProfileError message.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosSyncChangedPersonAdvice extends BaseAdvice {

    @Override
    public boolean handleException(Throwable e, MessageContext ctx) {
        // The reference is read with getObject, so a failure before it was stored logs the person
        // as null.
        EntityReference<Person> personReference = (EntityReference<Person>) ctx.getObject(IbusCorteosContextKeys.PERSON_REFERENCE);
        log.error("error while synchronize person " + personReference, e);
        ctx.addMessage(MessagesHelper.createMessage(MessageType.ERROR, "SyncProfileError", e));
        return true;
    }
}
