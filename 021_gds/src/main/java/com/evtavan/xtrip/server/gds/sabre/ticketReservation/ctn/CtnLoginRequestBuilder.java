/*
 * Builds the HTTP GET that logs in to the CTN service with the login and password from the
 * account's CTN parameters, and stores it under HTTP_REQUEST. CtnLoginResponseParser turns the
 * reply into the token that CtnTicketingRequestBuilder requires.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation.ctn;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.model.CTNParameters;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.system.HttpRequest;
import com.evtavan.xtrip.common.model.system.RequestMethod;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;

public class CtnLoginRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<SabreGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        CTNParameters ctnParameters = gdsAccountCtr.getEntity().getCtnParameters();
        HttpRequest request = new HttpRequest();
        request.setRequestMethod(RequestMethod.GET);
        // The path is appended to the configured URL with no separator, so the stored URL must end
        // with one: a base ending in /api/ becomes /api/login.
        request.setUrl(ctnParameters.getUrl() + "login");
        request.getQueryParameters().put("login", new String[]{ctnParameters.getLogin()});
        request.getQueryParameters().put("password", new String[]{ctnParameters.getPassword()});
        ctx.putObject(IBusHttpContextKeys.HTTP_REQUEST, request);
    }

}
