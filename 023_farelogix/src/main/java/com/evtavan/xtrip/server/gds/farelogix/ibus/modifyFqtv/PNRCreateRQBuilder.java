/*
 * Builds a PNRCreateRQ that adds frequent-flyer cards to a booking, reading the card parameters
 * and the reservation from the message context and storing the request under FARELOGIX_REQUEST.
 * Each card to add becomes one FrequentTravelerGroup, linked to its traveller's product by GDS id.
 * The request ends the transaction with PNR retrieval and ignores warnings.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.modifyFqtv;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.AirlineBonusCardParameters;
import com.evtavan.xtrip.common.gds.model.ModifyAirlineBonusCardsParameters;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRCreateRQ;
import com.evtavan.xtrip.server.gds.ibus.fqtv.IBusGdsFqtvContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PNRCreateRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        //Получаем входные данные
        ModifyAirlineBonusCardsParameters mabcp = ctx.getMandatoryObject(IBusGdsFqtvContextKeys.MODIFY_AIRLINE_BONUS_CARDS_PARAMETERS);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);

        //формируем запрос
        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST, buildRQ(reservation, mabcp));
    }

    private PNRCreateRQ buildRQ(Reservation reservation, ModifyAirlineBonusCardsParameters mabcp) {
        PNRCreateRQ result = new PNRCreateRQ();
        PNRCreateRQ.OtherPNRElements otherPNRElements = new PNRCreateRQ.OtherPNRElements();
        for (AirlineBonusCardParameters airlineBonusCardParameters : mabcp.getCardsToAdd()) {
            PNRCreateRQ.FrequentTravelerGroup frequentTravellerGroup = new PNRCreateRQ.FrequentTravelerGroup();
            // Products are matched on traveller uid. If no product belongs to the card's
            // traveller, Optional.get throws NoSuchElementException, and with several matches
            // findAny may return any of them.
            Product product = reservation.getProducts().stream().map(bp -> (Product) bp).filter(p -> p.getTraveller().getUid().equals(airlineBonusCardParameters.getTravellerUid())).findAny().get();
            // The PNR element refers to the traveller through the product's GDS id, not through
            // the traveller uid.
            frequentTravellerGroup.setTravelerIDRef(product.getGdsId());

            frequentTravellerGroup.setFfCompanyCode(airlineBonusCardParameters.getCard().getAirline().getCode());
            frequentTravellerGroup.setFfNumber(airlineBonusCardParameters.getCard().getNumber());

            otherPNRElements.getFrequentTravelerGroups().add(frequentTravellerGroup);
        }
        // Other elements are set even when there are no cards to add, in which case the group list
        // stays empty.
        result.setOtherPNRElements(otherPNRElements);
        PNRCreateRQ.EndTransaction et = new PNRCreateRQ.EndTransaction();
        et.setTransactionType(PNRCreateRQ.TransactionType.END_TRANSACTION_RETRIEVE_PNR);
        et.setIgnoreWarnings(true);
        result.setEndTransaction(et);
        // The record locator is taken from the reservation through FarelogixHelper.
        result.setRecordLocator(FarelogixHelper.getRecordLocator(reservation));
        return result;
    }
}
