/*
 * First step of the login exchange. It builds the login request from the account and password held
 * in the message context, and an organization's own settings may replace either value. It then
 * puts the payload, endpoint and service action into the context for the sending stage. The
 * matching response parser later reads the reply and stores the auth token.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.authorization;

import com.evtavan.bof.midoffice.ibus.MaskSensitiveTraceDataHelper;
import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.ibus.corteos.CorteosEndpoint;
import com.evtavan.xtrip.server.gds.ibus.corteos.CorteosServiceAction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.joda.time.DateTime;

import ru.corteos.Login;

public class CorteosAuthorizationRequestBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        String account = ctx.getMandatoryObject(IbusCorteosContextKeys.AUTH_ACCOUNT);
        String password = ctx.getMandatoryObject(IbusCorteosContextKeys.AUTH_PASSWORD);
        // The organization is optional here, while the default account and password must be
        // present.
        EntityContainer<Organization> organization = ctx.getObject(IbusCorteosContextKeys.ORGANIZATION);
        // organization-specific credentials take precedence over the default ones
        if (organization != null && organization.getEntity().getCorteosSettings() != null) {
            // Login and password are replaced independently. An organization with a login but a
            // blank password uses its own login with the default password.
            if (TextUtil.nonBlank(organization.getEntity().getCorteosSettings().getLogin())) {
                account = organization.getEntity().getCorteosSettings().getLogin();
            }
            if (TextUtil.nonBlank(organization.getEntity().getCorteosSettings().getPassword())) {
                password = organization.getEntity().getCorteosSettings().getPassword();
            }
        }
        Login request = new Login();
        request.setEmail(account);
        request.setPassword(password);
        // The password is registered for masking so that traced message data does not show it.
        MaskSensitiveTraceDataHelper.addMaskedValue(ctx, password);
        // The requested validity runs twelve hours from now, e.g. a login at 09:00 asks for
        // validity until 21:00.
        request.setValidityDate(new DateTime().plusHours(12));

        ctx.putObject(IbusCorteosContextKeys.CORTEOS_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusCorteosContextKeys.ENDPOINT, CorteosEndpoint.AUTHORIZATION);
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_SERVICE_ACTION, CorteosServiceAction.LOGIN);
    }
}
