package com.evtavan.xtrip.common.rpc;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;

/**
 * Failure of a remote service call, reported to the client.
 */
public class ServiceException extends Exception {

    private static final long serialVersionUID = 6402836270711398301L;

    public ServiceException(String message) {
        super(message);
    }

    /**
     * False for every constructor but (String, boolean), so only that one can mark a message as
     * meant for the user.
     */
    private boolean userMessage;

    /**
     * With userMessage the message is meant for the user as it stands (a refused input), not a failure.
     */
    public ServiceException(String message, boolean userMessage) {
        super(message);
        this.userMessage = userMessage;
    }

    public boolean isUserMessage() {
        return userMessage;
    }

    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public ServiceException(L10nMessage message) {
        // String.valueOf turns a null message into the text "null" rather than throwing.
        super(String.valueOf(message));
    }

    public ServiceException(Throwable cause) {
        super(cause);
    }
}
