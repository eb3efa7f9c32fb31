/*
 * Handles an exception raised while replacing a person's details. It adds an ERROR message
 * "PersonProcessingError", carrying the exception and the person reference, to the MESSAGES list
 * from the context, then returns true.
 */
package com.evtavan.xtrip.server.gds.corteos.replacedetails;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.IbusReplaceDetailsContextKey;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class PersonReplaceDetailsAdvice extends BaseAdvice {
	@SuppressWarnings("unchecked")
	@Override
	public boolean handleException(Throwable exception, MessageContext context) throws Exception {
		// Both entries are read with getMandatoryObject, so PERSON_REFERENCE and MESSAGES must be
		// in the context before the failing step.
		EntityReference<Person> ref = (EntityReference<Person>) context.getMandatoryObject(IbusReplaceDetailsContextKey.PERSON_REFERENCE);
		List<Message> messages = (List<Message>) context.getMandatoryObject(IbusReplaceDetailsContextKey.MESSAGES);
		messages.add(MessagesHelper.createMessage(MessageType.ERROR, "PersonProcessingError", exception, ref));
		return true;
	}
}
