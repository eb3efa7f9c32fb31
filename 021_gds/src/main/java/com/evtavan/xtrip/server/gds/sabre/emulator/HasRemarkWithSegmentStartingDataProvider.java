package com.evtavan.xtrip.server.gds.sabre.emulator;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationRemarkWithSegmentStartingDataHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

/**
 * Поставщик ключа маршрутизации, вернет строку "true" или "false" в зависимости от наличия ремарки с информацией о месте нахождения пассажиров
 * (см. {@link IbusGdsSabreCoreContextKeys#SABRE_WS_RESPONSE_PAYLOAD SABRE_WS_RESPONSE_PAYLOAD})
 */
public class HasRemarkWithSegmentStartingDataProvider extends BaseRoutingKeyProvider {
    /**
     * The key is the literal string "true" or "false", so routes must be configured with exactly
     * these lower-case values.
     */
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        return Boolean.toString(GetReservationRemarkWithSegmentStartingDataHelper.hasRemark(response));
    }
}
