/*
 * Raised when no stored Sabre token exists for a GDS account. It carries only the message "token
 * not found".
 */
package com.evtavan.xtrip.server.gds.sabre.token;

import com.evtavan.xtrip.common.model.Xeption;

public class TokenNotFoundException extends Xeption {

	private static final long serialVersionUID = -4273290178147548507L;

	public TokenNotFoundException(){
		super(null, null, "token not found", null);
	}
}
