/*
 * Deletes the person whose uid the client sends, after the loaded container has passed the shared
 * person validation.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.person.deletePerson;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.person.ExtApiV2PersonValidationHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2StandardGetMethodParam;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

/**
 * Delete person processor.
 *
 */
public class ExtApiV2DeletePersonProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		ExtApiV2StandardGetMethodParam param = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);

		EntityContainer<Person> personCtr = EntityStorage.get().load(Person.class, param.getUid());
		// Validation runs on whatever load returned, so anything validatePerson rejects is never
		// handed to delete.
		ExtApiV2PersonValidationHelper.validatePerson(personCtr);

		// No REST_RESULT is placed in the context by this processor.
		EntityStorage.get().delete(personCtr);
	}
}
