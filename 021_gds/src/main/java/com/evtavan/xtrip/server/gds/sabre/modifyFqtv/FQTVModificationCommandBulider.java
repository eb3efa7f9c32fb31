/*
 * Builds one Sabre host command that deletes, adds and updates a traveller's frequent-flyer cards
 * in a PNR. It reads the modification parameters, the booking, and a GetReservation response that
 * must already be in the context. Existing cards are addressed by 1-based position in the
 * response's frequent-flyer list, and that list is kept in step as entries are written. Entries go
 * in this order: deletions, then additions, then updates. The finished string is stored as the
 * command request.
 */
package com.evtavan.xtrip.server.gds.sabre.modifyFqtv;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.AirlineBonusCardParameters;
import com.evtavan.xtrip.common.gds.model.ModifyAirlineBonusCardsParameters;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.BookingAirlineBonusCard;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.fqtv.IBusGdsFqtvContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.FrequentFlyerPNRB;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.PassengerPNRB;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class FQTVModificationCommandBulider extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        ModifyAirlineBonusCardsParameters parameters = ctx.getMandatoryObject(IBusGdsFqtvContextKeys.MODIFY_AIRLINE_BONUS_CARDS_PARAMETERS);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        StringBuilder sb = new StringBuilder();
        List<FrequentFlyerPNRB> flyerList = new ArrayList<>();
        // Collects the frequent-flyer entries of every passenger into one list and skips
        // passengers with no list.
        for (PassengerPNRB passenger : response.getReservation().getReservationChoiceGroup().getPassengerReservation().getPassengers().getPassengerList()) {
            if (passenger.getFrequentFlyerList() != null) {
                flyerList.addAll(passenger.getFrequentFlyerList());
            }
        }
        // Sorts entries by their RPH, read as an integer, and keys each one by card number
        // followed by supplier code. A card's list index plus one is its position in the command.
        List<String> listOfCards = flyerList.stream().sorted(Comparator.comparingInt(p -> Integer.parseInt(p.getRPH()))).map(lst -> lst.getNumber() + lst.getSupplierCode()).collect(Collectors.toList());
        for (String uid : parameters.getCardUidsToDelete()) {
            // The card to delete is looked up by uid across all travellers in the booking file,
            // and an unknown uid throws a developer Xeption.
            BookingAirlineBonusCard card = reservation.getBookingFile().getTravellers().stream().map(Traveller::getAirlineBonusCards).flatMap(Collection::stream).filter(babc -> babc.getUid().equals(uid)).findAny().orElseThrow(() -> Xeption.forDeveloper("card with uid {0} not found", uid));
            // Entries after the first are separated by '§'.
            if (sb.length() > 0) {
                sb.append('§');
            }
            sb.append("FF").append((listOfCards.indexOf(card.getNumber() + SabreHelper.getNativeCode(card.getAirline())) + 1)).append('¤');
            // Removing the deleted card shifts later positions down, so following deletions match
            // the list as already changed. For example, with [A, B, C], deleting A writes position
            // 1, and then deleting C writes position 2.
            listOfCards.remove(card.getNumber() + SabreHelper.getNativeCode(card.getAirline()));
        }

        for (AirlineBonusCardParameters airlineBonusCardParameters : parameters.getCardsToAdd()) {
            // The product is chosen by traveller uid, and get() throws if that traveller has no
            // product.
            Product product = GDSHelper.getProductsStream(reservation).filter(prod -> prod.getTraveller().getUid().equals(airlineBonusCardParameters.getTravellerUid())).findAny().get();
            if (sb.length() > 0) {
                sb.append('§');
            }
            sb.append("FF").append(SabreHelper.getNativeCode(airlineBonusCardParameters.getCard().getAirline())).append(airlineBonusCardParameters.getCard().getNumber()).append("-").append(product.getGdsId());
            // Added cards go to the end of the list with a key built the same way, number then
            // airline code, so an update that follows still counts them.
            listOfCards.add(airlineBonusCardParameters.getCard().getNumber() + SabreHelper.getNativeCode(airlineBonusCardParameters.getCard().getAirline()));
        }
        for (BookingAirlineBonusCard bookingAirlineBonusCard : parameters.getCardsToUpdate()) {
            // Finds the air product whose traveller holds a card with the same uid, then takes
            // that stored card.
            Product product = AirProductHelper.getAirProductsStream(reservation).filter(p -> p.getTraveller().getAirlineBonusCards().stream().anyMatch(babc -> babc.getUid().equals(bookingAirlineBonusCard.getUid()))).findAny().get();
            BookingAirlineBonusCard card = product.getTraveller().getAirlineBonusCards().stream().filter(babc -> babc.getUid().equals(bookingAirlineBonusCard.getUid())).findAny().get();
            if (sb.length() > 0) {
                sb.append('§');
            }
            // The position comes from the stored card's old number and airline, while the new
            // airline code, number and product GDS id come from the update parameters.
            sb.append("FF").append((listOfCards.indexOf(card.getNumber() + SabreHelper.getNativeCode(card.getAirline())) + 1)).append('¤').append(SabreHelper.getNativeCode(bookingAirlineBonusCard.getAirline())).
                    append(bookingAirlineBonusCard.getNumber()).append("-").append(product.getGdsId());
        }
        String request = sb.toString();
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, request);
    }
}
