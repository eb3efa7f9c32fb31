/*
 * Adds each traveller's own airline bonus cards to the frequent-flyer query in the context, with
 * one passenger entry per card. Travellers are taken in product order and handled once each. A
 * traveller with several cards yields several passengers that share the same id and segments and
 * differ only in their frequent-flyer id. Unlike the organization card step, infants are not
 * skipped here.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.midoffice.helper.CodeTranslator;
import com.evtavan.xtrip.common.model.BookingAirlineBonusCard;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.AddFfInfoQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashSet;

public class AddTravellerBonusCardsProcessor extends BaseProcessor {

    /**
     * Built once for the class from the IATA and CRT code systems, in that order, and shared by
     * every call.
     */
    private static final CodeTranslator CODE_TRANSLATOR = new CodeTranslator(new String[]{CodeSystem.IATA.name(), CodeSystem.CRT.name()});

    @Override
    public void process(MessageContext ctx) {
        var reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        var request = (SirenaRequest<AddFfInfoQuery>) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
        var query = request.getQuery();
        var processed = new HashSet<Traveller>();
        for (Product product : AirProductHelper.getProducts(reservation)) {
            // each traveller is processed only once
            if (!processed.add(product.getTraveller())) {
                continue;
            }

            if(product.getTraveller().getAirlineBonusCards().isEmpty()){
                continue;
            }

            for (BookingAirlineBonusCard card : product.getTraveller().getAirlineBonusCards()) {
                // A fresh passenger is built for each card, so entries are never shared between
                // cards.
                var passenger = AddFfInfoHelper.buildPassenger(product);
                var freqFlierId = new AddFfInfoQuery.Passenger.FreqFlierId();
                freqFlierId.setValue(card.getNumber());
                freqFlierId.setIssuedBy(getNativeCode(card.getAirline()));
                passenger.setFreqFlierId(freqFlierId);
                query.getPassengers().add(passenger);
            }
        }
    }

    /**
     * Public and static, so other code can reuse the same translation. It returns whatever the
     * shared translator gives for the reference.
     */
    public static <D extends BaseDictionary> String getNativeCode(DictionaryReference<D> ref) {
        return CODE_TRANSLATOR.getNativeCode(ref);
    }

}
