/*
 * Stores under IS_ADD_FF_INFO whether any traveller of the reservation's air products has at least
 * one airline bonus card. SetIsAddFfInfoOrganizationAirlineBonusCardsProcessor later reads this
 * flag and may set it from an organization card instead.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Проверяет наличие авиабонусных карт у путешественников бронирования
 */
public class SetAddFfInfoProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // Gives true at the first traveller with cards, and false when no traveller has any or
        // there are no air products.
        ctx.putObject(
                IBusGdsSirenaContextKeys.IS_ADD_FF_INFO,
                AirProductHelper.getProducts(reservation).stream()
                        .map(Product::getTraveller)
                        .filter(t -> !t.getAirlineBonusCards().isEmpty())
                        .findAny()
                        .isPresent());
    }
}
