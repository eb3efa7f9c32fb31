/*
 * Guards a person sync run so that its outcome is recorded on the person's Corteos settings.
 * Before the run starts, it empties the sync message list. If the run throws, it marks the sync as
 * failed, stamps the attempt time and appends the error as a message. If recording the failure
 * itself throws, the problem goes into the message context instead.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonData;
import com.evtavan.xtrip.common.model.corteos.CorteosSyncStatus;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

public class CorteosSyncPersonAdvice extends BaseAdvice {

    @Override
    public void before(MessageContext ctx) {
        EntityContainer<Person> personContainer = ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
        // Messages left over from an earlier attempt would otherwise pile up with those that
        // handleException or later steps append during this run.
        personContainer.getEntity().getCorteosSettings().getSyncMessages().clear();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public boolean handleException(Throwable e, MessageContext ctx) {
        try {
            EntityContainer<Person> personContainer = ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
            CorteosPersonData corteosSettings = personContainer.getEntity().getCorteosSettings();
            corteosSettings.setSyncStatus(CorteosSyncStatus.ERROR);
            corteosSettings.setLastSyncAttemptDate(new Date());
            corteosSettings.getSyncMessages().add(MessagesHelper.createMessage(MessageType.ERROR, "SyncProfileError", e));
            return true;
        } catch (Throwable handlerException)  {
            // The original exception is not logged here. Only the handler's own failure is logged
            // and added to the context.
            log.error("Unable to handle exception", handlerException);
            ctx.addMessage(MessagesHelper.createMessage(MessageType.ERROR, "ErrorHandlingException", handlerException));
            return false;
        }
    }

}
