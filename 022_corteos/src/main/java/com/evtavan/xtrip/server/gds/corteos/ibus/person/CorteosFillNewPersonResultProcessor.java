/*
 * Adds the current Corteos person list item to the task result's new persons. The entry is built
 * by CorteosPersonHelper with an empty difference list.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.corteos.CorteosLoadPersonsTaskResult;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;

import ru.corteos.Person;

public class CorteosFillNewPersonResultProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Person corteosPerson = (Person) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS_LIST_ITEM);
        CorteosLoadPersonsTaskResult result = (CorteosLoadPersonsTaskResult) ctx.getMandatoryObject(IbusCorteosContextKeys.RESULT);
        // Unlike in the two sibling processors, PERSON is read optionally here: when it is absent
        // from the context the entry is still added, with a null reference.
        EntityContainer<com.evtavan.xtrip.common.model.profile.Person> monPerson = (EntityContainer<com.evtavan.xtrip.common.model.profile.Person>) ctx.getObject(IbusCorteosContextKeys.PERSON);
        result.getNewPersons().add(CorteosPersonHelper.createPersonData(corteosPerson, monPerson != null ? monPerson.toReference() : null, Collections.emptyList()));
    }
}
