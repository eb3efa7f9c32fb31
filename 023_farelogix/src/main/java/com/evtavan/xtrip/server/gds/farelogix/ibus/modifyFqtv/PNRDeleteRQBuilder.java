/*
 * Builds a PNRDeleteRQ that removes frequent-flyer elements from a booking. It needs a PNRViewRS
 * already in the context under FARELOGIX_RESPONSE, next to the card parameters and the
 * reservation. For each card uid to delete, it finds the card in the booking file, matches it to a
 * PNR frequent traveller group by card number and collects that group's element number. The
 * request then ends the transaction with PNR retrieval and warnings ignored.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.modifyFqtv;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.ModifyAirlineBonusCardsParameters;
import com.evtavan.xtrip.common.model.BookingAirlineBonusCard;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRCreateRQ;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRDeleteRQ;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRViewRS;
import com.evtavan.xtrip.server.gds.ibus.fqtv.IBusGdsFqtvContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PNRDeleteRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        //Получаем входные данные
        ModifyAirlineBonusCardsParameters mabcp = ctx.getMandatoryObject(IBusGdsFqtvContextKeys.MODIFY_AIRLINE_BONUS_CARDS_PARAMETERS);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        PNRViewRS pnrViewRS = ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE);
        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST, buildRQ(reservation, mabcp, pnrViewRS));
    }

    private PNRDeleteRQ buildRQ(Reservation reservation, ModifyAirlineBonusCardsParameters mabcp, PNRViewRS pnrViewRS) {
        PNRDeleteRQ result = new PNRDeleteRQ();
        PNRDeleteRQ.DeleteOtherElements deleteOtherElements = new PNRDeleteRQ.DeleteOtherElements();
        // All collected element numbers go into a single DeleteOtherElements of type FF.
        deleteOtherElements.setType("FF");
        for (String cardUid : mabcp.getCardUidsToDelete()) {
            // The card is looked up by uid across every traveller in the booking file. An unknown
            // uid makes Optional.get throw NoSuchElementException.
            BookingAirlineBonusCard bookingAirlineBonusCard = reservation.getBookingFile().getTravellers().stream().map(trav -> trav.getAirlineBonusCards())
                                .flatMap(abc -> abc.stream()).filter(bc -> bc.getUid().equals(cardUid)).findAny().get();
            // The card number is the only link between the booking card and the PNR element. With
            // duplicate numbers, findAny may pick any matching group.
            PNRViewRS.FrequentTravelerGroup frequentTravelerGroup = pnrViewRS.getFrequentTravelerGroups().stream()
                                .filter(ftg -> ftg.getFfNumber().equals(bookingAirlineBonusCard.getNumber())).findAny().orElse(null);
            if (frequentTravelerGroup == null) {
                // Unlike the uid lookup above, a card number that is missing from the PNR raises
                // an Xeption naming that number.
                throw Xeption.forDeveloper("В заказе системы бронирования не найдена КЧЛП с номером {0}", bookingAirlineBonusCard.getNumber());
            }
            deleteOtherElements.getElementNumbers().add(frequentTravelerGroup.getElementNumber());
        }
        result.setDeleteOtherElements(deleteOtherElements);
        result.setRecordLocator(FarelogixHelper.getRecordLocator(reservation));
        // The end-transaction block reuses the PNRCreateRQ type with the same settings as the add
        // request.
        PNRCreateRQ.EndTransaction et = new PNRCreateRQ.EndTransaction();
        et.setIgnoreWarnings(true);
        et.setTransactionType(PNRCreateRQ.TransactionType.END_TRANSACTION_RETRIEVE_PNR);
        result.setEndTransaction(et);
        return result;
    }
}
