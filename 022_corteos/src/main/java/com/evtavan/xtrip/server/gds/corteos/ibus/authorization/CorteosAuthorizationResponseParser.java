/*
 * Reads the login reply and stores its auth token in the context for later calls. It fails with a
 * null-pointer error naming the missing part when the result or the token is absent.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.authorization;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Objects;

import ru.corteos.LoginResponse;

public class CorteosAuthorizationResponseParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        LoginResponse loginResponse = ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_WS_RESPONSE_PAYLOAD);
        // Both checks run before anything is stored, so a reply without a token puts nothing into
        // the context.
        Objects.requireNonNull(loginResponse.getLoginResult(), "Login result is missing in login response");
        Objects.requireNonNull(loginResponse.getLoginResult().getAuthToken(), "Auth token is missing in login result");
        ctx.putObject(IbusCorteosContextKeys.AUTHORIZATION_TOKEN, loginResponse.getLoginResult().getAuthToken());
    }
}
