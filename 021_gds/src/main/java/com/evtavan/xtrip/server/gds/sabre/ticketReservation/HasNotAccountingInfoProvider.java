/*
 * Condition that matches when accounting lines cannot be read from the Sabre response payload in
 * the context.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseConditionProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

/**
 * Возвращает TRUE, если акаунтинг информация не доступна
 */
public class HasNotAccountingInfoProvider extends BaseConditionProvider {

    public boolean matches(MessageContext ctx) {
        Object rs = ctx.getObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // A missing payload, or a payload of another type, counts as having no accounting info,
        // since instanceof is false for null.
        if (!(rs instanceof GetReservationRSType)) {
            return true;
        }
        GetReservationRSType response = (GetReservationRSType) rs;
        if (response.getReservation().getAccountingLines() == null) {
            return true;
        }

        // Both a missing accounting-lines element and a missing list inside it match; an empty
        // list does not.
        return response.getReservation().getAccountingLines().getAccountingLineList() == null;
    }
}
