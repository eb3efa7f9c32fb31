package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.gds.corteos.CorteosHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Stops processing with an end-user error if a person with this Corteos id already exists, so the
 * creation step does not make a duplicate.
 */
public class CorteosCheckPersonNotExistsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Integer personId = ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS_ID);
        EntityReference<Person> existPerson = CorteosHelper.findPersonByCorteosId(Integer.toString(personId));
        if(existPerson != null) {
            throw Xeption.forEndUser("PersonAlreadyExists");
        }
    }
}
