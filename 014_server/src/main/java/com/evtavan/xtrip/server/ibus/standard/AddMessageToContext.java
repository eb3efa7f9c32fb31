/*
 * Adds a user-facing message to the context: either an existing Message object taken from a
 * context key, or one built from configured text and type.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class AddMessageToContext extends BaseProcessor {

    private String messageKey = null;
    private String messageText = null;
    private MessageType messageType = MessageType.MESSAGE;

    @Override
    public void configure(Map<String, String> parameters) {
        messageKey = IbusConfigurationHelper.getOptionalParameter(parameters, "message-key");
        // Text and type are read only when no message key is set; with a key, messageText stays
        // null and the key wins in process.
        if (TextUtil.isBlank(messageKey)) {
            messageText = IbusConfigurationHelper.getMandatoryParameter(parameters, "value");
            String messageTypeStr = IbusConfigurationHelper.getOptionalParameter(parameters, "type");
            if (!TextUtil.isBlank(messageTypeStr)) {
                // valueOf needs the exact constant name and throws on anything else; a blank type
                // keeps the MESSAGE default.
                messageType = MessageType.valueOf(messageTypeStr);
            }
        }
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        if (TextUtil.nonBlank(messageKey)) {
            // The object under the key must be present and must be a Message, or the cast fails.
            ctx.addMessage((Message)ctx.getMandatoryObject(messageKey));
        } else {
            ctx.addMessage(MessagesHelper.createMessage(messageType, messageText));
        }
    }
}
