/*
 * Error whose message L10nResourcesManager builds from a message key and its parameters; the
 * remaining Xeption arguments are passed as null.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;

public class PnrOccupiedByAnotherUserException extends Xeption {
    public PnrOccupiedByAnotherUserException(String message,Object...parameters){
        super(L10nResourcesManager.createL10nMessage(message, parameters), null, null, null);
    }

}
