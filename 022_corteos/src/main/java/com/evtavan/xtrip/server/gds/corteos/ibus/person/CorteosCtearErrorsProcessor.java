/*
 * Clears the Corteos synchronization messages of the person in the PERSON context entry. The
 * entity is changed in place, and no save happens here.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosCtearErrorsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<Person> personContainer = ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
        personContainer.getEntity().getCorteosSettings().getSyncMessages().clear();
    }
}
