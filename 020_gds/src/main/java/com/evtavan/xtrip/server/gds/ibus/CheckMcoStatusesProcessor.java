/*
 * Fails the message when the reservation still has an MCO product in BOOKING status that
 * GDSHelper.isUnconfirmedMco reports as unconfirmed; otherwise it does nothing.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CheckMcoStatusesProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // Both filters must hold for the same product; an MCO in BOOKING status that the helper
        // considers confirmed does not fail the check.
        boolean existsUnconfirmedMco = GDSHelper.getMcoProducts(reservation).stream()
                .filter(mco -> mco.getStatus() == ProductStatus.BOOKING)
                .filter(GDSHelper::isUnconfirmedMco)
                .findAny()
                .isPresent();
        if (existsUnconfirmedMco) {
            throw Xeption.forDeveloper("reservation has unconfirmed mco");
        }
    }
}
