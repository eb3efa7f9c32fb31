/*
 * Builds Message objects whose text is a localization message made from a key and its parameters.
 * Every factory goes through the first createMessage, and the overloads add details either from a
 * given string or from an exception's stack trace. MessageBuilder gathers the same inputs step by
 * step and ends in createMessageWithDetails. hasErrorMessage scans a built list for any message of
 * type ERROR.
 */
package com.evtavan.xtrip.common.model.standard.helpers;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.Collection;

/**
 * Builds system messages from localization keys and parameters.
 */
public final class MessagesHelper {

    private MessagesHelper() {
    }

    public static Message createMessage(MessageType type, String key, Object... params) {
        Message result = new Message();
        result.setType(type);
        // The key and parameters are handed on unformatted; localization is done by
        // L10nResourcesManager.
        result.setMessage(L10nResourcesManager.createL10nMessage(key, params));
        return result;
    }

    /**
     * A message whose details hold the stack trace of the exception.
     */
    public static Message createMessage(MessageType type, String key, Throwable e, Object... params) {
        Message result = createMessage(type, key, params);
        // With a null exception, details are left as the new Message has them rather than being
        // set.
        if (e != null)
            result.setDetails(TextUtil.getExceptionStackTrace(e));
        return result;
    }

    public static Message createMessageWithDetails(MessageType type, String key, String details, Object... params) {
        Message result = createMessage(type, key, params);
        // Details are set even when null, unlike the exception overload above.
        result.setDetails(details);
        return result;
    }

    /**
     * Returns false for an empty collection; a null collection throws NullPointerException in the
     * loop.
     */
    public static boolean hasErrorMessage(Collection<Message> messages) {
        for (Message message : messages) {
            if (message.getType() == MessageType.ERROR)
                return true;
        }
        return false;
    }

    /**
     * Step by step building of a message: type, localization key, parameters, details or the
     * exception whose stack trace becomes the details.
     */
    public static final class MessageBuilder {

        private final MessageType type;

        private String key;

        /**
         * Starts as an empty array, so build passes no parameters when parameters was never
         * called.
         */
        private Object[] parameters = new Object[0];

        private String details;

        private MessageBuilder(MessageType type) {
            this.type = type;
        }

        public static MessageBuilder of(MessageType type) {
            return new MessageBuilder(type);
        }

        public MessageBuilder key(String key) {
            this.key = key;
            return this;
        }

        public MessageBuilder parameters(Object... parameters) {
            this.parameters = parameters;
            return this;
        }

        public MessageBuilder details(String details) {
            this.details = details;
            return this;
        }

        /**
         * Shares the details field with details, so whichever of the two is called last wins; a
         * null exception clears the details.
         */
        public MessageBuilder error(Throwable e) {
            this.details = e == null ? null : TextUtil.getExceptionStackTrace(e);
            return this;
        }

        public Message build() {
            // A builder whose key was never set passes a null key on to the localization call.
            return createMessageWithDetails(type, key, details, parameters);
        }
    }
}
