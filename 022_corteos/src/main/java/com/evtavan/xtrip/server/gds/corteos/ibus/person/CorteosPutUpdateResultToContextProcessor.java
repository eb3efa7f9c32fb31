/*
 * Copies the update outcome held in the Corteos settings of the context's person into the context
 * under STATUS and MESSAGES. Later steps can then read it under the same two keys the delete and
 * sync variants fill.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosPutUpdateResultToContextProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        @SuppressWarnings("unchecked") var personContainer = (EntityContainer<Person>) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
        var corteosSettings = personContainer.getEntity().getCorteosSettings();
        ctx.putObject(IbusCorteosContextKeys.STATUS, corteosSettings.getUpdateStatus());
        ctx.putObject(IbusCorteosContextKeys.MESSAGES, corteosSettings.getUpdateMessages());
    }

}
