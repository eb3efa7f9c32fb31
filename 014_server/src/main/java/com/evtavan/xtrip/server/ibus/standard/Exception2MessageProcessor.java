/*
 * Turns the exception held by the route's exception callback into user messages added to the
 * message context. A MulticallException is expanded into one message per subroute exception. The
 * message type comes from configuration and defaults to ERROR. The message text is the end-user
 * text of an Xeption when it has one, otherwise its admin text, otherwise a generic fallback.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.MulticallException;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.CaseInsensitive;
import com.evtavan.xtrip.common.util.EnumUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.AdviceOnExceptionCallback;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class Exception2MessageProcessor extends BaseProcessor {

	private MessageType messageType = MessageType.ERROR;

	@Override
	public void configure(Map<String, String> parameters) {

		String mesTypeStr = IbusConfigurationHelper.getOptionalParameter(parameters, "message-type");
		if (TextUtil.nonBlank(mesTypeStr)) {
			// The type name is matched case-insensitively; a blank parameter keeps the ERROR
			// default.
			messageType = EnumUtil.fromNameSafe(MessageType.class, mesTypeStr, CaseInsensitive.YES, null);
		}
	}

	@Override
	public void process(MessageContext ctx) throws Exception {

		var callback = ctx.<AdviceOnExceptionCallback>getMandatoryObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK);
		var exception = callback.getException();
		if (exception instanceof MulticallException) {
			MulticallException me = (MulticallException) exception;
			me.getSubrouteExceptions().values().forEach(ex -> addMessage(ctx, ex));
			return;
		}
		addMessage(ctx, exception);
	}

	private void addMessage(MessageContext ctx, Throwable exception) {
		boolean isError = messageType == MessageType.ERROR;
		// The fallback for ERROR is a fixed generic text; for any other type, it is the type's
		// name.
		String errorText = isError ? "произошла ошибка" : messageType.toString();
		if (exception instanceof Xeption) {
			var xe = (Xeption) exception;
			if (xe.getEndUserMessage() != null) {
				errorText = xe.getEndUserMessage().toString();
			} else if (xe.getAdminMessage() != null) {
				errorText = xe.getAdminMessage().toString();
			}
		}

		// The exception is attached to the message only for ERROR, so other types carry just the
		// text.
		ctx.addMessage(MessagesHelper.createMessage(messageType, errorText, isError ? exception : null));
	}

}
