/*
 * Base for processors. It adds null-tolerant number and boolean parsing, plus logging that sends
 * each localized message both to SLF4J and into the MessageContext. Configuration is a no-op by
 * default.
 */
package com.evtavan.xtrip.server.ibus.components;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseProcessor implements Processor {
	
	protected Logger log = LoggerFactory.getLogger(this.getClass());
	
	@Override
	public void configure(Map<String, String> parameters) {
		/*NOP*/
	}
	
	/**
	 * Null gives 0, but any other non-numeric text, such as "", throws NumberFormatException.
	 */
	protected int parseInt(String value) {
        if (value == null) {
            return 0;
        } else {
            return Integer.parseInt(value);
        }
    }

    /**
     * Null gives false, and so does any text other than "true" in any letter case, for example
     * "yes".
     */
    protected boolean parseBoolean(String value) {
        if (value == null) {
            return false;
        } else {
            return Boolean.parseBoolean(value);
        }
    }
    
    /**
     * Debug calls are recorded with MessageType.MESSAGE, both in the log and in the context.
     */
    protected void logDebug(MessageContext ctx, String key, Object... parameters) {
        log(ctx, MessageType.MESSAGE, key, null, parameters);
    }
    protected void logWarn(MessageContext ctx, String key, Throwable t, Object... parameters) {
        log(ctx, MessageType.WARNING, key, t, parameters);
    }
    protected void logError(MessageContext ctx, String key, Throwable t, Object... parameters) {
        log(ctx, MessageType.ERROR, key, t, parameters);
    }

    /**
     * Writes the localized text at the level matching messageType, then adds a message with the
     * same key and parameters to ctx, with the throwable when there is one. The default branch
     * throws before anything reaches ctx, so an unknown type leaves the context untouched.
     */
    private void log(MessageContext ctx, MessageType messageType, String key, Throwable t, Object... parameters) {
        // The localized text is used only for the SLF4J line; the context message is built from
        // the raw key and parameters.
        String message = L10nResourcesManager.replace(key, parameters);
        switch (messageType) {
            case MESSAGE:
                if (t == null) {
                    log.debug(message);
                } else {
                    log.debug(message, t);
                }
                break;
            case WARNING:
                if (t == null) {
                    log.warn(message);
                } else {
                    log.warn(message, t);
                }
                break;
            case ERROR:
                if (t == null) {
                    log.error(message);
                } else {
                    log.error(message, t);
                }
                break;
            default:
                throw Xeption.forDeveloper("unexpected message type '{0}'", messageType);
        }
        if (t == null) {
            ctx.addMessage(MessagesHelper.createMessage(messageType, key, parameters));
        } else {
            ctx.addMessage(MessagesHelper.createMessage(messageType, key, t, parameters));
        }
    }

}
