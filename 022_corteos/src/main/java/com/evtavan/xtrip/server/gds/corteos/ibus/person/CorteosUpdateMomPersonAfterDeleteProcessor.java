/*
 * Records a successful Corteos deletion on the local person. Every profile data entry whose
 * Corteos id equals PERSON_CORTEOS_ID is flagged as deleted, whether that is none, one or several.
 * The person's delete status is set to OK, and both delete timestamps are set to the same moment.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.corteos.CorteosDeleteStatus;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonData;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

public class CorteosUpdateMomPersonAfterDeleteProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<Person> personContainer = ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
        Integer personId = ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS_ID);

        CorteosPersonData corteosSettings = personContainer.getEntity().getCorteosSettings();
        // personId comes first in the equals call, so entries with a null Corteos id are simply
        // skipped. Flagged entries stay in the list rather than being removed.
        corteosSettings.getProfileData().stream().filter(corteosData -> personId.equals(corteosData.getCorteosId())).forEach(corteosData -> corteosData.setDeleted(true));

        corteosSettings.setDeleteStatus(CorteosDeleteStatus.OK);
        // A single Date object is used so that the last delete date and the last delete attempt
        // date are identical.
        Date now = new Date();
        corteosSettings.setLastDeleteDate(now);
        corteosSettings.setLastDeleteAttemptDate(now);
    }

}
