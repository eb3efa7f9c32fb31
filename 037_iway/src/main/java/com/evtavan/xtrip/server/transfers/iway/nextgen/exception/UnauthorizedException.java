/*
 * Xeption raised for a 401 reply with a fixed message; it carries the token used in the rejected
 * request, readable through getToken.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.exception;

import com.evtavan.xtrip.common.model.Xeption;

public class UnauthorizedException extends Xeption {
    private static final long serialVersionUID = -5576483047202548384L;
    private final String token;

    public String getToken() {
        return token;
    }

    public UnauthorizedException(String token) {
        super(null, null, "401 - Unauthorized", null);
        this.token = token;
    }
}
