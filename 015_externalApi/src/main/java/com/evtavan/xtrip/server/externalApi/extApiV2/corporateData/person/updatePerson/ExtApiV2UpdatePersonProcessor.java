/*
 * Updates an existing stored person from a REST request. It reads the mandatory request parameters
 * from the message context and validates them, then loads the stored person by the UID given in
 * the request. The request's person fields are copied onto that loaded container, which is saved
 * as a new version. An unknown UID ends the request with an end-user error, so this path never
 * creates a person.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.person.updatePerson;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.person.ExtApiV2PersonHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.person.ExtApiV2PersonValidationHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2PersonParams;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

public class ExtApiV2UpdatePersonProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        ExtApiV2PersonParams params = (ExtApiV2PersonParams) ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        ExtApiV2PersonValidationHelper.validatePersonParameters(params);
        EntityContainer<Person> personCtr = EntityStorage.get().load(Person.class, params.getPerson().getUid());
        // A null container means no person is stored under that UID; the request's data is never
        // applied or saved in that case.
        if (personCtr == null) {
            throw Xeption.forEndUser("Can't resolve Person with UID " + params.getPerson().getUid());
        }
        ExtApiV2PersonHelper.convertRestPerson2MidofficePerson(personCtr, params.getPerson());
        // The version note of the saved version is set to the request's login, so each saved
        // change records the login it came from.
        personCtr.getVersionInfo().setVersionNotes(params.getLogin());
        EntityStorage.get().save(personCtr, true);
    }
}
