/*
 * A condition that holds when the Sabre command response text in the context contains VERIFY.
 */
package com.evtavan.xtrip.server.gds.sabre.refundReservation;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseConditionProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsVerifyProvider extends BaseConditionProvider {
    @Override
    public boolean matches(MessageContext ctx) throws Exception {
        String response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
        // This is a case-sensitive substring check, so VERIFY anywhere in the text matches.
        return response.contains("VERIFY");
    }
}
