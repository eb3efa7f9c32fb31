/*
 * Reads the mandatory GDS account container from the message context and stores the account's
 * login value under the GDS account login key for later steps.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.farelogix.model.FarelogixGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GetFarelogixGdsAccountLogin extends BaseProcessor {

    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext ctx) throws Exception {
        final EntityContainer<FarelogixGdsAccount> accountCtr = (EntityContainer<FarelogixGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT_LOGIN, accountCtr.getEntity().getAccount());
    }

}
