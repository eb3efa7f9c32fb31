/*
 * Condition that holds only when the VAT info mismatch map stored in the context has at least one
 * entry.
 */
package com.evtavan.xtrip.server.gds.sabre.airPrice;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseConditionProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class VatInfoMismatchProvider extends BaseConditionProvider {

    public boolean matches(MessageContext ctx) {
        Map<String, String> mismatch = (Map<String, String>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.VAT_INFO_MISMATCH);
        return !mismatch.isEmpty();
    }
}
