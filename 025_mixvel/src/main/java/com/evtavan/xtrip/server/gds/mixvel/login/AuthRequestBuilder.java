/*
 * Builds the Mixvel login request from the GDS account found in the message context. The login,
 * password and structure unit id are copied into an Auth object. That object is put into the
 * context together with the login endpoint path for the sending step. The password is also
 * registered with the masking helper for trace data.
 */
package com.evtavan.xtrip.server.gds.mixvel.login;

import com.evtavan.bof.midoffice.ibus.MaskSensitiveTraceDataHelper;
import com.evtavan.xtrip.common.midoffice.model.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.gds.mixvel.MixvelGdsAccount;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.model.Auth;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Формирует запрос авторизации
 */
public class AuthRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        EntityContainer<MixvelGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        var gdsAccount = gdsAccountCtr.getEntity();
        var request = new Auth();
        request.setLogin(gdsAccount.getLogin());
        request.setPassword(gdsAccount.getPassword());
        // Registering the raw password here, before the request leaves this step, lets traced
        // copies of the request have that value masked.
        MaskSensitiveTraceDataHelper.addMaskedValue(ctx, gdsAccount.getPassword());
        request.setStructureUnitID(gdsAccount.getStructureUnitId());
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_REQUEST, request);
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_ENDPOINT, "/api/Accounts/login");
    }
}
