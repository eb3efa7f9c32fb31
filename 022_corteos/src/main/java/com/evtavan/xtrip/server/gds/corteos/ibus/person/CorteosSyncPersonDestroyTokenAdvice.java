/*
 * Handles a failure in the token-destroy step of a person sync. It appends a warning to the
 * person's Corteos sync messages. Unlike CorteosSyncPersonAdvice, it leaves the sync status and
 * the attempt date untouched, so a failed token cleanup does not turn the sync into an error.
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

public class CorteosSyncPersonDestroyTokenAdvice extends BaseAdvice {

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean handleException(Throwable e, MessageContext ctx) {
        try {
            EntityContainer<Person> personContainer = ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
            CorteosPersonData corteosSettings = personContainer.getEntity().getCorteosSettings();
            // The WARNING type is what marks this as non-fatal. The status set elsewhere in the
            // run stays as it was.
            corteosSettings.getSyncMessages().add(MessagesHelper.createMessage(MessageType.WARNING, "ErrorDestroyToken", e));
            return true;
        } catch (Throwable handlerException)  {
            log.error("Unable to handle exception", handlerException);
            ctx.addMessage(MessagesHelper.createMessage(MessageType.ERROR, "ErrorHandlingException", handlerException));
            return false;
        }
    }

}
