/*
 * Chooses the route by whether a temporary card CIR uid is in the context: the key is "true" for a
 * non-blank uid and "false" when the uid is missing or blank.
 */
package com.evtavan.xtrip.server.hotels2.ibus.createReservation;

import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class TempCardCirUidIsPresentProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        String cirUid = (String) ctx.getObject(IBusHotelsContextKeys.TEMP_CARD_CIR_UID);
        return TextUtil.nonBlank(cirUid) ? Boolean.TRUE.toString() : Boolean.FALSE.toString();
    }
}
