/*
 * Applies one replace entry from the context, a PersonReplaceDetailsType key with its value, to
 * the Person held in PERSON_CONTAINER. NOT_CREATE_CORTEOS_ACCOUNT is the only supported type; any
 * other type throws.
 */
package com.evtavan.xtrip.server.gds.corteos.replacedetails;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.profile.IbusReplaceDetailsContextKey;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonReplaceDetailsType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

/**
 * Процессор, обновляющий значение в профиле пассажира в соответствии с указанными параметрами.
 */
public class PersonReplaceValueProcessor extends BaseProcessor {

	@SuppressWarnings("unchecked")
	public void process(MessageContext context) throws Exception {
		EntityContainer<Person> personContainer = (EntityContainer<Person>) context
				.getMandatoryObject(IbusReplaceDetailsContextKey.PERSON_CONTAINER);
		Map.Entry<PersonReplaceDetailsType, Object> value = (Map.Entry<PersonReplaceDetailsType, Object>) context
				.getMandatoryObject(IbusReplaceDetailsContextKey.VALUE);
		// The entity is changed in place, and no save call is made here.
		replaceValue(personContainer.getEntity(), value.getKey(), value.getValue());
	}

	private void replaceValue(Person person, PersonReplaceDetailsType type, Object value) {
		switch (type) {
			case NOT_CREATE_CORTEOS_ACCOUNT:
				// The cast unboxes to a primitive, so the value must be a Boolean: null throws
				// NullPointerException and any other type throws ClassCastException.
				boolean notCreateAccount = (boolean) value;
				person.getCorteosSettings().setNotCreateAccount(notCreateAccount);
				break;
			default:
				// Every type without a case lands here, so a new PersonReplaceDetailsType needs
				// its own case before it can be applied.
				throw Xeption.forDeveloper("unsupported type: " + type);
		}
	}

}
