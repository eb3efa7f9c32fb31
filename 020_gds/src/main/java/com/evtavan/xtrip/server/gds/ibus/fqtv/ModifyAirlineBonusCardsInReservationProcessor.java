/*
 * Applies a bonus card modification to the reservation in the message context, editing each
 * traveller's card list in place. Cards are deleted or replaced by uid while the existing list is
 * walked, and then new cards, grouped by traveller uid, are appended.
 */
package com.evtavan.xtrip.server.gds.ibus.fqtv;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.AirlineBonusCardParameters;
import com.evtavan.xtrip.common.gds.model.ModifyAirlineBonusCardsParameters;
import com.evtavan.xtrip.common.model.BookingAirlineBonusCard;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.stream.Collectors;

public class ModifyAirlineBonusCardsInReservationProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        ModifyAirlineBonusCardsParameters parameters = ctx.getMandatoryObject(IBusGdsFqtvContextKeys.MODIFY_AIRLINE_BONUS_CARDS_PARAMETERS);
        Map<String, List<AirlineBonusCardParameters>> cardsToAdd = parameters.getCardsToAdd()
                .stream()
                .collect(Collectors.groupingBy(AirlineBonusCardParameters::getTravellerUid));
        // Keyed by card uid; Collectors.toMap throws IllegalStateException if two update cards
        // share one uid.
        Map<String, BookingAirlineBonusCard> cardsToUpdate = parameters.getCardsToUpdate().stream().collect(Collectors.toMap(BookingAirlineBonusCard::getUid,  babc -> babc));
        for (Traveller traveller : reservation.getBookingFile().getTravellers()) {
            ListIterator<BookingAirlineBonusCard> iter = traveller.getAirlineBonusCards().listIterator();
            while (iter.hasNext()) {
                    String uid = iter.next().getUid();
                // Deletion is checked first, so a uid listed for both deletion and update is
                // removed, not replaced.
                if (parameters.getCardUidsToDelete().contains(uid)) {
                    iter.remove();
                } else if (cardsToUpdate.containsKey(uid)) {
                    // ListIterator.set swaps the element in place, so the card keeps its position
                    // in the traveller's list.
                    iter.set(cardsToUpdate.get(uid));
                }
            }
            // Additions run after the walk, so cards added here are never deleted or replaced in
            // the same call. Entries for traveller uids absent from the booking file are ignored.
            if (cardsToAdd.containsKey(traveller.getUid())) {
                        traveller.getAirlineBonusCards().addAll(cardsToAdd.get(traveller.getUid()).stream().map(AirlineBonusCardParameters::getCard).collect(Collectors.toList()));
            }
        }
    }
}
