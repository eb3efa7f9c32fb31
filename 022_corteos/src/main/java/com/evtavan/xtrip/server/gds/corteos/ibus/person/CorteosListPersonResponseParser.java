/*
 * Appends one page of persons from a list response to the accumulating PERSON_CORTEOS_LIST, which
 * must already exist in the context. Validation runs in order: missing result, reported API errors
 * via CorteosIbusHelper.createException, missing details, and then missing list. Any failure
 * throws before the accumulated list is touched.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.common.CorteosIbusHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Objects;

import ru.corteos.ArrayOfPerson;
import ru.corteos.ListContainerOfPerson;
import ru.corteos.ListV2Response;
import ru.corteos.Person;

public class CorteosListPersonResponseParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ListV2Response response = (ListV2Response) ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_WS_RESPONSE_PAYLOAD);
        List<Person> persons = (List<Person>) ctx.getMandatoryObject(IbusCorteosContextKeys.PERSON_CORTEOS_LIST);

        ListContainerOfPerson result = response.getListV2Result();
        Objects.requireNonNull(result, "Result is missing in response");

        // An errors object whose error list is null or empty is treated as success.
        if (result.getErrors() != null && CollectionUtil.isNotEmpty(result.getErrors().getUniversalApiErrorList())) {
            throw CorteosIbusHelper.createException(result.getErrors().getUniversalApiErrorList());
        }

        ArrayOfPerson arrayOfPerson = result.getResponseDetails();
        Objects.requireNonNull(arrayOfPerson, "Get person list response doesn't have errors and person array either");

        List<Person> responsePersons = arrayOfPerson.getPersonList();
        Objects.requireNonNull(responsePersons, "Get person list response doesn't have person list");

        // The list is changed in place rather than replaced, so it must be modifiable, and it
        // collects the items of every page read.
        persons.addAll(responsePersons);
    }
}
