package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;

import java.text.MessageFormat;

/**
 * Business exception carrying separate messages for the end user, the administrator and the
 * developer; getMessage returns the most technical one present.
 */
public class Xeption extends RuntimeException {

    private static final long serialVersionUID = 6151346410958458162L;

    private final L10nMessage endUserMessage;
    private final String adminMessage;
    private final String developerMessage;

    /**
     * @param adminMessage the message for the administrator: a text or a message to localize
     * (L10nMessage)
     */
    public Xeption(L10nMessage endUserMessage, Object adminMessage, String developerMessage, Throwable cause) {
        // getMessage takes the developer message, else the admin message, else the end user
        // message. It is null when all three are null.
        super(developerMessage != null ? developerMessage : adminMessage != null ? adminMessage.toString()
                : endUserMessage == null ? null : endUserMessage.toString(), cause);
        this.endUserMessage = endUserMessage;
        this.adminMessage = adminMessage == null ? null : adminMessage.toString();
        this.developerMessage = developerMessage;
    }

    public L10nMessage getEndUserMessage() {
        return endUserMessage;
    }

    public String getAdminMessage() {
        return adminMessage;
    }

    public String getDeveloperMessage() {
        return developerMessage;
    }

    /**
     * The messages present, from the end user's to the developer's, one a line; empty when none.
     */
    public String toMessageString() {
        StringBuilder sb = new StringBuilder();
        // Null and blank messages are skipped, and lines are joined with "\n" only between present
        // messages.
        for (String message : new String[]{endUserMessage == null ? null : endUserMessage.toString(), adminMessage, developerMessage}) {
            if (message != null && !message.trim().isEmpty()) {
                sb.append(sb.length() > 0 ? "\n" : "").append(message);
            }
        }
        return sb.toString();
    }

    /**
     * Message for the end user; {n} placeholders are filled from params, a trailing Throwable
     * becomes the cause.
     */
    public static Xeption forEndUser(String message, Object... params) {
        // Example: forEndUser("Order {0} of {1}", "A1", 1234, ex) gives the message "Order A1 of
        // 1234" with ex as cause.
        return new Xeption(L10nResourcesManager.createL10nMessage(format(message, params)), null, null, findCause(params));
    }

    public static Xeption forAdmin(String message, Object... params) {
        return new Xeption(null, format(message, params), null, findCause(params));
    }

    public static Xeption forDeveloper(String message, Object... params) {
        return new Xeption(null, null, format(message, params), findCause(params));
    }

    private static Throwable findCause(Object[] params) {
        // Only the last parameter can be the cause. A Throwable in any other position is formatted
        // as text.
        if (params != null && params.length > 0 && params[params.length - 1] instanceof Throwable) {
            return (Throwable) params[params.length - 1];
        }
        return null;
    }

    private static String format(String message, Object[] params) {
        if (message == null || params == null || params.length == 0) {
            return message;
        }
        // The cause is not a format argument. When it is the only parameter, the message is
        // returned unformatted, with its placeholders left as written.
        int count = findCause(params) != null ? params.length - 1 : params.length;
        if (count == 0) {
            return message;
        }
        Object[] args = new Object[count];
        for (int i = 0; i < count; i++) {
            // values are shown as they are, without number or date grouping
            args[i] = params[i] == null ? null : String.valueOf(params[i]);
        }
        // Single quotes are doubled so that MessageFormat prints them. Otherwise a quote in "can't
        // {0}" would start quoted text and {0} would stay unfilled.
        return new MessageFormat(message.replace("'", "''")).format(args);
    }
}
