/*
 * Builds system messages through one central factory that every typed shortcut delegates to, and
 * filters, tests and prints collections of them. filterMessages is the base that hasMessages and
 * hasErrorMessages build on. Validation messages are made by another helper; here only their
 * creation from a failure and their removal by category are handled. No state is kept between
 * calls.
 */
package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.model.validation.ValidationMessageType;
import com.evtavan.xtrip.common.util.ExceptionUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Creation and inspection of system messages: a message carries a type, a localizable text
 * (resource key or plain text with {0}-style parameters) and optional details.
 */
public final class MessageHelper {

    private MessageHelper() {
    }

    /**
     * The key and the raw parameters go into the localizable message unformatted, so the text is
     * resolved only when it is rendered.
     */
    public static Message createMessage(MessageType type, String key, String details, Object... params) {
        Message result = new Message();
        result.setType(type);
        result.setMessage(new L10nMessage(key, params));
        result.setDetails(details);
        return result;
    }

    /**
     * A call with a key and exactly one String argument picks the (String, String) overload below,
     * because Java prefers non-varargs methods, so that string becomes details, not a parameter.
     */
    public static Message createMessage(String key, Object... params) {
        return createMessage(MessageType.MESSAGE, key, null, params);
    }

    /**
     * Passes no parameters, so the message text gets an empty parameter array.
     */
    public static Message createMessage(String key, String details) {
        return createMessage(MessageType.MESSAGE, key, details);
    }

    public static Message createErrorMessage(String key, Object... params) {
        return createMessage(MessageType.ERROR, key, null, params);
    }

    public static Message createExceptonMessage(String key, Throwable e, Object... params) {
        // The full stack trace text becomes the details; a null throwable gives a message with no
        // details.
        return createMessage(MessageType.ERROR, key, e == null ? null : ExceptionUtil.getExceptionStackTrace(e), params);
    }

    public static Message createWarningMessage(String key, Object... params) {
        return createMessage(MessageType.WARNING, key, null, params);
    }

    public static Message createWarningMessage(String key, String details, Object... params) {
        return createMessage(MessageType.WARNING, key, details, params);
    }

    /**
     * Validation message of the given type; a failure that caused it goes into the message
     * parameters.
     */
    public static ValidationMessage createValidationMessage(ValidationMessageType type, Throwable e) {
        // The throwable's toString, its class name plus its message, is the single parameter.
        return e == null ? ValidationMessageHelper.createValidationMessage(type)
                : ValidationMessageHelper.createValidationMessage(type, e.toString());
    }

    public static List<Message> filterMessages(Collection<Message> messages, MessageType type) {
        List<Message> result = new ArrayList<>();
        if (messages != null) {
            for (Message item : messages) {
                // Null entries are skipped; types are compared by identity, so a null type matches
                // only messages whose type is null.
                if (item != null && item.getType() == type) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    public static boolean hasMessages(Collection<Message> messages, MessageType type) {
        // Builds the whole filtered list just to test whether it is empty.
        return !filterMessages(messages, type).isEmpty();
    }

    public static boolean hasErrorMessages(Collection<Message> messages) {
        return hasMessages(messages, MessageType.ERROR);
    }

    /**
     * Removes the validation messages of the given category.
     */
    public static void removeMessages(Collection<ValidationMessage> messages, ValidationMessageCategory category) {
        if (messages != null) {
            // A null collection is ignored; categories are compared by identity.
            messages.removeIf(item -> item.getCategory() == category);
        }
    }

    /**
     * Message texts, one a line, without types and details.
     */
    public static String toSimpleString(Collection<Message> messages) {
        if (messages == null) {
            // Both a null and an empty collection give an empty string.
            return "";
        }
        // String.valueOf prints a missing message text as null.
        return messages.stream().map(item -> String.valueOf(item.getMessage())).collect(Collectors.joining("\n"));
    }

    /**
     * Messages with their types and details, one a line.
     */
    public static String toString(Collection<Message> messages) {
        if (messages == null) {
            return "";
        }
        // For example, an error with details prints as ERROR: text (details), and one without
        // details omits the brackets.
        return messages.stream().map(item -> item.getType() + ": " + item.getMessage()
                + (item.getDetails() == null ? "" : " (" + item.getDetails() + ")")).collect(Collectors.joining("\n"));
    }
}
