/*
 * Stores a boolean in the context that tells whether exchange is available for the reservation. It
 * is true only when some non-null operation property of the reservation is marked available and
 * names the EXCHANGE operation.
 */
package com.evtavan.xtrip.server.gds.tandc.exchange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsOperation;
import com.evtavan.xtrip.common.gds.model.GdsOperationProperties;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Objects;

public class TaNdcSetExchangeAvailableProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // Null entries are skipped. An EXCHANGE property that is not marked available does not
        // count, and no properties at all gives false.
        boolean result = reservation.getGdsOperationsProperties().stream()
                .filter(Objects::nonNull)
                .filter(GdsOperationProperties::isOperationAvailable)
                .map(GdsOperationProperties::getOperation)
                .anyMatch(GdsOperation.EXCHANGE::equals);
        ctx.putObject(IBusGdsContextKeys.EXCHANGE_AVAILABLE, result);
    }

}
