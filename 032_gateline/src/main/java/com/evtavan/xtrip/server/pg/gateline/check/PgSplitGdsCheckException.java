/*
 * A distinct Xeption subtype for a failed split reservation system check; the plain message is
 * wrapped as a localized message and the other constructor arguments are left null.
 */
package com.evtavan.xtrip.server.pg.gateline.check;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;

public class PgSplitGdsCheckException extends Xeption {

    private static final long serialVersionUID = 7470296295478697625L;

    public PgSplitGdsCheckException(String message) {
        super(L10nResourcesManager.createL10nMessage(message), null, null, null);
    }

}
