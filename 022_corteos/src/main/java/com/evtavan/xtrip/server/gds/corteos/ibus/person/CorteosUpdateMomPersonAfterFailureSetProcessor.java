/*
 * Marks a person sync as failed using the errors gathered in the ERRORS context entry. It sets the
 * sync status to ERROR and stamps the attempt time. The messages are appended to the existing sync
 * messages, which CorteosSyncPersonAdvice clears at the start of each run.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonData;
import com.evtavan.xtrip.common.model.corteos.CorteosSyncStatus;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;
import java.util.List;

public class CorteosUpdateMomPersonAfterFailureSetProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<Person> person = ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
        List<Message> errorMessages = ctx.getMandatoryObject(IbusCorteosContextKeys.ERRORS);

        CorteosPersonData corteosSettings = person.getEntity().getCorteosSettings();
        corteosSettings.setSyncStatus(CorteosSyncStatus.ERROR);
        corteosSettings.setLastSyncAttemptDate(new Date());
        // An empty error list still leaves the status at ERROR and adds nothing. The messages are
        // appended, not replaced, so messages from earlier steps of the same run are kept.
        corteosSettings.getSyncMessages().addAll(errorMessages);
    }
}
