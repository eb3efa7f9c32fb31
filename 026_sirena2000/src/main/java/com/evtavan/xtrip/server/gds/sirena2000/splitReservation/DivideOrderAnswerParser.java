/*
 * Handles Sirena's answer to an order-divide request. It reads the DivideOrderAnswer, the
 * split-off reservation and the original reservation from the message context. It writes the
 * returned regnum into the split reservation as its Sirena Cyrillic record locator. It also fills
 * sireanLeadPass on both reservations with the surname from the first traveller's passport.
 */
package com.evtavan.xtrip.server.gds.sirena2000.splitReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.DivideOrderAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class DivideOrderAnswerParser extends BaseProcessor{
    /**
     * Обработчик.
     * Записывает в исходный заказ заполненное sireanLeadPass
     * Записывает в заказ-копию record locator в соответствии с полученным сообщением из Сирены.
     * @param ctx
     * @throws Exception
     */
    @Override
    public void process(MessageContext ctx) throws Exception {
        DivideOrderAnswer answer = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        Reservation splitReservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.SPLIT_RESERVATION);
        // The regnum in Sirena's answer is the locator of the new order, so it is recorded on the
        // split copy rather than on the original.
        CommonReservationGdsNameInfoHelper.setRecordLocator(splitReservation, GdsName.SIRENA, RecordLocatorType.SIRENA_CYRILLIC, answer.getRegnum());
        // The split copy takes its first entry from getProducts directly, so that list must be
        // non-empty.
        splitReservation.setSireanLeadPass(((Product) splitReservation.getProducts().get(0)).getTraveller().getPassport().getLastName());
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION );
        // The original uses the first entry of the list from AirProductHelper instead, which must
        // also be non-empty.
        reservation.setSireanLeadPass(AirProductHelper.getAirProductsList(reservation).get(0).getTraveller().getPassport().getLastName());
    }
}
