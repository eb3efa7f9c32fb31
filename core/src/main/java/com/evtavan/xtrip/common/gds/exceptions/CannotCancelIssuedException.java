package com.evtavan.xtrip.common.gds.exceptions;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;

/**
 * The reservation cannot be cancelled since tickets of it are issued; the message names them.
 */
public class CannotCancelIssuedException extends Xeption {

    private static final long serialVersionUID = 1L;

    public CannotCancelIssuedException(String message, Object... parameters) {
        // The caller's message and parameters go to createL10nMessage unchanged; the other three
        // arguments are passed as null.
        super(L10nResourcesManager.createL10nMessage(message, parameters), null, null, null);
    }
}
