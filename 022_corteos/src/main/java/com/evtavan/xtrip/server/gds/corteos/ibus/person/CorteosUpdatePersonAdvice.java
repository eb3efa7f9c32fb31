/*
 * Surrounds a person update with message and status handling on the person's Corteos settings.
 * Before the update runs, earlier update messages are cleared. When an exception is passed in, the
 * person is marked with update status ERROR, the attempt date is set, and an error message is
 * recorded. If that handling fails in turn, the failure is logged and added to the message context
 * instead.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonData;
import com.evtavan.xtrip.common.model.corteos.CorteosUpdateStatus;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

public class CorteosUpdatePersonAdvice extends BaseAdvice {

    @Override
    public void before(MessageContext ctx) throws Exception {
        final EntityContainer<Person> personContainer =
                ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
        final Person person = personContainer.getEntity();
        final CorteosPersonData corteosSettings = person.getCorteosSettings();
        // Clearing here means the messages after a run come only from that run.
        corteosSettings.getUpdateMessages().clear();
    }


    @Override
    public boolean handleException(Throwable e, MessageContext ctx) {
        try {
            final EntityContainer<Person> personContainer =
                    ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
            final Person person = personContainer.getEntity();
            final CorteosPersonData corteosSettings = person.getCorteosSettings();

            // Only the update status and attempt date change here; the last successful update date
            // is left as it was.
            corteosSettings.setUpdateStatus(CorteosUpdateStatus.ERROR);
            corteosSettings.setLastUpdateAttemptDate(new Date());
            corteosSettings.getUpdateMessages().add(
                    MessagesHelper.createMessage(MessageType.ERROR, "SyncProfileError", e));
            // Returns true only when the error was recorded on the person.
            return true;
        } catch (Throwable handlerError) {
            log.error("Unable to handle exception", handlerError);
            ctx.addMessage(MessagesHelper.createMessage(MessageType.ERROR, "ErrorHandlingException", handlerError));
        }
        return false;
    }
}
