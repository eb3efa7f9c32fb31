/*
 * Records the current Corteos list item in the task result's persons with differences. The entry
 * links it to the local person and carries the list of differences placed in the context by an
 * earlier step.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.corteos.CorteosLoadPersonsTaskResult;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

import ru.corteos.Person;

public class CorteosFillPersonWithDifferencesResultProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Person corteosPerson = (Person) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS_LIST_ITEM);
        CorteosLoadPersonsTaskResult result = (CorteosLoadPersonsTaskResult) ctx.getMandatoryObject(IbusCorteosContextKeys.RESULT);
        // The local person is mandatory here because the entry always carries its reference.
        EntityContainer<com.evtavan.xtrip.common.model.profile.Person> monPerson = (EntityContainer<com.evtavan.xtrip.common.model.profile.Person>) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON);
        // The cast is unchecked, so a list with elements of another type fails only when those
        // elements are read as strings.
        List<String> differences = (List<String>) ctx.getMandatoryObject(IbusCorteosContextKeys.DIFFERENCES);
        result.getPersonsWithDifferences().add(CorteosPersonHelper.createPersonData(corteosPerson, monPerson.toReference(), differences));
    }

}
