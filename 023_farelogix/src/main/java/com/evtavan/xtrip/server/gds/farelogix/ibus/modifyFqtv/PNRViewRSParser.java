/*
 * Checks that each frequent-flyer card the change request asked to add now shows up in the
 * Farelogix PNR view response. process reads the change parameters, the reservation and the
 * response from the message context. For each card it looks up the card's traveller among the air
 * products to get that product's GDS id. It then asks isSameFrequentTravelerGroup whether any
 * response group matches that id, the card number and the airline code. The first card with no
 * match stops processing with a developer Xeption.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.modifyFqtv;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.AirlineBonusCardParameters;
import com.evtavan.xtrip.common.gds.model.ModifyAirlineBonusCardsParameters;
import com.evtavan.xtrip.common.model.BookingAirlineBonusCard;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRViewRS;
import com.evtavan.xtrip.server.gds.ibus.fqtv.IBusGdsFqtvContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PNRViewRSParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        // All three objects are read with getMandatoryObject, so earlier steps must have put them
        // into the context.
        ModifyAirlineBonusCardsParameters mabcp = ctx.getMandatoryObject(IBusGdsFqtvContextKeys.MODIFY_AIRLINE_BONUS_CARDS_PARAMETERS);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        PNRViewRS pnrViewRS = ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE);
        for (AirlineBonusCardParameters airlineBonusCardParameters : mabcp.getCardsToAdd()) {
            // The card's traveller UID selects the air product, and that product's GDS id is the
            // value the response uses as the traveler element number.
            Product product = BookingHelper.findAirProductByTravellerUid(reservation, airlineBonusCardParameters.getTravellerUid());
            String gdsId = product.getGdsId();
            // One matching group is enough for a card to pass; if cardsToAdd is empty the loop
            // does nothing and the step succeeds.
            boolean existsInResponse = pnrViewRS.getFrequentTravelerGroups().stream()
                    .anyMatch(ftg -> isSameFrequentTravelerGroup(ftg, gdsId, airlineBonusCardParameters.getCard()));
            if (!existsInResponse) {
                throw Xeption.forDeveloper("Карта не сохранена");
            }
        }
    }

    /**
     * Compares element number, card number and airline code in that order and returns false on the
     * first difference. For example, a group with element "1", number "123123" and company "SU"
     * matches a card numbered 123123 on SU whose product has GDS id "1".
     */
    private boolean isSameFrequentTravelerGroup(PNRViewRS.FrequentTravelerGroup ftg, String gdsId, BookingAirlineBonusCard card) {
        if (!MiscUtil.equals(ftg.getTravelerElementNumber(), gdsId))
            return false;
        if (!MiscUtil.equals(ftg.getFfNumber(), card.getNumber()))
            return false;
        if (!MiscUtil.equals(ftg.getFfCompanyCode(), card.getAirline().getCode()))
            return false;
        return true;
    }
}
