/*
 * Base for routing key providers. It has a no-op configure and logging that writes each localized
 * message to SLF4J and also records it in the MessageContext.
 */
package com.evtavan.xtrip.server.ibus.components;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseRoutingKeyProvider implements RoutingKeyProvider {

	/**
	 * Logger named after the concrete subclass, not this base class.
	 */
	protected Logger log = LoggerFactory.getLogger(this.getClass());
	
	@Override
	public void configure(Map<String, String> parameters) {
		/*NOP*/
	}
	
	/**
	 * Debug entries are recorded with MessageType.MESSAGE.
	 */
	protected void logDebug(MessageContext ctx, String key, Object... parameters) {
        log(ctx, MessageType.MESSAGE, key, null, parameters);
    }
    protected void logWarn(MessageContext ctx, String key, Throwable t, Object... parameters) {
        log(ctx, MessageType.WARNING, key, t, parameters);
    }
    
    /**
     * Logs at the level of messageType, then adds a matching message, with any throwable, to ctx.
     * An unexpected type throws before the context is changed.
     */
    private void log(MessageContext ctx, MessageType messageType, String key, Throwable t, Object... parameters) {
        // Only the SLF4J line uses this localized text; the context message is built from the key
        // and parameters.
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
