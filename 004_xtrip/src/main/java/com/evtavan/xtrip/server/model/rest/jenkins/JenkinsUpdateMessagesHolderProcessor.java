/*
 * Handles a REST update of the user message. It copies uid, message key, update date and user
 * category from the request parameters into a new UserMessage, replaces the holder's message with
 * it, and returns an empty response under REST_RESULT.
 */
package com.evtavan.xtrip.server.model.rest.jenkins;

import com.evtavan.xtrip.common.model.rest.jenkins.UserMessage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

public class JenkinsUpdateMessagesHolderProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		JenkinsUpdateMassageHolderServer serverHolder = JenkinsUpdateMassageHolderServer.get();
		UpdateUserMessageRequest request = ctx.getObject(IBusRestContextKeys.REST_PARAMS);
		UserMessage userMessage = new UserMessage();
		userMessage.setUid(request.getUid());
		userMessage.setMessageKey(request.getMessageKey());
		userMessage.setDateUpdate(request.getDateUpdate());
		userMessage.setUserCategory(request.getUserCategory());
		// Only one message is kept, so this overwrites any earlier one.
		serverHolder.setMessage(userMessage);
		UpdateUserMessageResponse response = new UpdateUserMessageResponse();
		ctx.putObject(IBusRestContextKeys.REST_RESULT, response);
	}

}
