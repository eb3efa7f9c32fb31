/*
 * An Xeption whose text and parameters pass through L10nResourcesManager.createL10nMessage, with
 * an optional cause; the two middle arguments are passed as null.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;

public class SirenaGateException extends Xeption {
	
	public SirenaGateException(String message, Throwable cause, Object...parameters) {
		super(L10nResourcesManager.createL10nMessage(message,parameters),null,null,cause);
	}
	
	public SirenaGateException(String message, Object...parameters) {
		super(L10nResourcesManager.createL10nMessage(message,parameters),null,null,null);
	}
	
}
