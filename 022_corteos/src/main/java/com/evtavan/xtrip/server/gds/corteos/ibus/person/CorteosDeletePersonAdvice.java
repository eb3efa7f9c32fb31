/*
 * Wraps the step that deletes a person in Corteos and records its outcome on the person's Corteos
 * settings. Before the step runs, the person's stored delete messages are cleared, so the list
 * holds only messages from the current attempt. If the step throws, the person is marked with an
 * ERROR delete status, the attempt time and an error message. Both hooks read the person container
 * from the context under the PERSON key.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.corteos.CorteosDeleteStatus;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonData;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

public class CorteosDeletePersonAdvice extends BaseAdvice {
    @Override
    public void before(MessageContext ctx) throws Exception {
        EntityContainer<Person> personContainer = (EntityContainer<Person>) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
        // The list is cleared before the attempt rather than in handleException, so messages left
        // from an earlier attempt are dropped even when this attempt succeeds.
        personContainer.getEntity().getCorteosSettings().getDeleteMessages().clear();
    }

    @Override
    public boolean handleException(Throwable e, MessageContext ctx) {
        try {
            EntityContainer<Person> personContainer = (EntityContainer<Person>) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
            CorteosPersonData corteosSettings = personContainer.getEntity().getCorteosSettings();
            corteosSettings.setDeleteStatus(CorteosDeleteStatus.ERROR);
            corteosSettings.setLastDeleteAttemptDate(new Date());
            corteosSettings.getDeleteMessages().add(MessagesHelper.createMessage(MessageType.ERROR, "DeleteProfileError", e));
            // True is returned only after the error has been written onto the person; if any step
            // of that recording throws, the catch below logs it, puts the message on the context
            // instead, and returns false.
            return true;
        } catch (Throwable e2) {
            log.error("Unable to handle exception", e2);
            ctx.addMessage(MessagesHelper.createMessage(MessageType.ERROR, "ErrorHandlingException", e2));
            return false;
        }
    }
}
