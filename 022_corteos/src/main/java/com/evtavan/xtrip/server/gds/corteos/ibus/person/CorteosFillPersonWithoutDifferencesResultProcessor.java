/*
 * Records the current Corteos list item in the task result's persons without differences, with a
 * reference to the local person and an empty difference list.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.corteos.CorteosLoadPersonsTaskResult;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;

import ru.corteos.Person;

public class CorteosFillPersonWithoutDifferencesResultProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Person corteosPerson = (Person) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS_LIST_ITEM);
        CorteosLoadPersonsTaskResult result = (CorteosLoadPersonsTaskResult) ctx.getMandatoryObject(IbusCorteosContextKeys.RESULT);
        // The local person must be in the context; the result entry stores its reference, not the
        // container.
        EntityContainer<com.evtavan.xtrip.common.model.profile.Person> monPerson = (EntityContainer<com.evtavan.xtrip.common.model.profile.Person>) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
        result.getPersonsWithoutDifferences().add(CorteosPersonHelper.createPersonData(corteosPerson, monPerson.toReference(), Collections.emptyList()));

    }
}
