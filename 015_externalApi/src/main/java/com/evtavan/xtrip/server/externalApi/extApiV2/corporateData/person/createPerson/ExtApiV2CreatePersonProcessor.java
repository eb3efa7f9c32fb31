/*
 * Creates a person record from client-supplied REST data on behalf of the authorized user. The
 * request parameters are validated first, then mapped onto a new Person held in an entity
 * container, saved through the entity storage, and answered with a REST reference to the saved
 * container.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.person.createPerson;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.externalApi.extApiV2.common.ExtApiV2CommonConverterHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.person.ExtApiV2PersonHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.person.ExtApiV2PersonValidationHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2PersonParams;
import com.evtavan.xtrip.server.externalApi.model.IBusExternalApiContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

/**
 * Create person processor.
 *
 */
public class ExtApiV2CreatePersonProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		//Получаем данные, которые передал клиент
		ExtApiV2PersonParams params = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
		//Валидируем входящие данные на корректность
		ExtApiV2PersonValidationHelper.validatePersonParameters(params);
		//Получаем ссылку на авторизованного пользователя, от имени которого происходит запрос
		EntityReference<Person> authorizedUserRef = ctx.getMandatoryObject(IBusExternalApiContextKeys.AUTHORIZED_USER);
		// The new person's parent is the authorized user's reference taken from the context, not
		// any value from the request body.
		Person person = new Person();
		person.setParent(authorizedUserRef);
		EntityContainer<Person> personCtr = EntityContainer.create(person);
		//Заполнение объекта принятыми данными
		ExtApiV2PersonHelper.convertRestPerson2MidofficePerson(personCtr, params.getPerson());
		// The login from the request parameters is stored as the version notes of the saved
		// version.
		personCtr.getVersionInfo().setVersionNotes(params.getLogin());
		EntityStorage.get().save(personCtr, true);
		// Only a converted reference to the stored container goes back to the client, not the full
		// person data.
		ctx.putObject(IBusRestContextKeys.REST_RESULT, ExtApiV2CommonConverterHelper.convertReference2Rest(personCtr.toReference()));
	}
}
