package com.evtavan.xtrip.common.midoffice.exceptions;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.model.Xeption;

/**
 * An error of the supplier that is passed on to the user as it is, with its own message.
 */
public class RethrowException extends Xeption {

    private static final long serialVersionUID = -1190962312508627383L;

    public RethrowException(L10nMessage message) {
        // The supplier's message is used as given; the other constructor arguments stay null.
        super(message, null, null, null);
    }
}
