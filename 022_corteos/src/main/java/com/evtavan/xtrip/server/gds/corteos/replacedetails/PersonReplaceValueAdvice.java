/*
 * Handles an exception raised while applying one replace value to a person. It adds an ERROR
 * message "PersonReplaceValueError" to the MESSAGES list from the context, carrying the exception,
 * the replace type and the person reference, then returns true.
 */
package com.evtavan.xtrip.server.gds.corteos.replacedetails;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.IbusReplaceDetailsContextKey;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonReplaceDetailsType;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;

public class PersonReplaceValueAdvice extends BaseAdvice {
	@SuppressWarnings("unchecked")
	@Override
	public boolean handleException(Throwable exception, MessageContext context) throws Exception {
		EntityReference<Person> ref = (EntityReference<Person>) context.getMandatoryObject(IbusReplaceDetailsContextKey.PERSON_REFERENCE);
		Map.Entry<PersonReplaceDetailsType, Object> value = (Map.Entry<PersonReplaceDetailsType, Object>) context.getMandatoryObject(IbusReplaceDetailsContextKey.VALUE);
		List<Message> messages = (List<Message>) context.getMandatoryObject(IbusReplaceDetailsContextKey.MESSAGES);
		// Only the entry's key, the replace type, goes into the message, not the value, so the
		// error names the field without its data.
		messages.add(MessagesHelper.createMessage(MessageType.ERROR, "PersonReplaceValueError", exception, value.getKey(), ref));
		return true;
	}
}
