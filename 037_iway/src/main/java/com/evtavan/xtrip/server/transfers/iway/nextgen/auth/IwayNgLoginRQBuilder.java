/*
 * Builds the iway Login request from the GDS account held in the message context. The account is
 * checked first, then its user id and password go into a LoginRQ. That LoginRQ becomes the body of
 * request parameters marked with the Login operation and tagged with the current language. The
 * parameters are stored under the same context key the other iway request builders use, so
 * whichever step reads that key sees the login call.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.auth;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.midoffice.model.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.transfers.IwayGdsAccount;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.helpers.IwayAPIHelper;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgOperation;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgRequestParams;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.LoginRQ;

public class IwayNgLoginRQBuilder extends BaseProcessor {


    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<IwayGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        // Validation runs before the entity is read, so a bad account fails here rather than as a
        // request with empty credentials.
        IwayAPIHelper.validateIwayGdsAccount(gdsAccountCtr);

        IwayNgRequestParams requestParams = new IwayNgRequestParams();
        LoginRQ loginRQ = new LoginRQ();
        loginRQ.setUserId(gdsAccountCtr.getEntity().getUserId());
        loginRQ.setPassword(gdsAccountCtr.getEntity().getPassword());

        // Unlike the approve-order builder, this call carries a request body as well as URL
        // parameters.
        requestParams.setRequest(loginRQ);
        requestParams.setOperation(IwayNgOperation.Login);

        requestParams.getUrlParameters().put("lang", new String[]{LocaleHelper.getCurrentLocale().getLanguage()});

        ctx.putObject(IBusGdsIwayContextKeys.IWAY_NG_REQUEST_PARAMS, requestParams);
    }
}
