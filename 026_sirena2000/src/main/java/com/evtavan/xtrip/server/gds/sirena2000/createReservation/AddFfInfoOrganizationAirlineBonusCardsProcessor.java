/*
 * Adds the organization's airline bonus card to the frequent-flyer query stored in the context,
 * once per non-infant traveller. It returns without changes when the flight has no bonus card
 * parameters or no FQTV format. It also returns when no card is found for the customer, agent,
 * sales chain and parameter airline. Each added passenger gets its segments from AddFfInfoHelper
 * and a frequent-flyer id built from the format. The request is expected to hold the
 * AddFfInfoQuery type that AddFfInfoQueryBuilder stores.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.AddFfInfoQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashSet;

public class AddFfInfoOrganizationAirlineBonusCardsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        var flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        if (flight.getOrganizationAirlineBonusCardsParameters() == null) {
            return;
        }
        
        if(flight.getOrganizationAirlineBonusCardsParameters().getFqtvFormat() == null){
            return;
        }

        var customer = (Customer) ctx.getMandatoryObject(IBusMidofficeContextKeys.CUSTOMER);
        var salesContext = (SalesContext) ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);

        var card = GDSHelper.getOrganizationAirlineBonusCard(customer, salesContext.getAgent(), flight.getSalesChain(), flight.getOrganizationAirlineBonusCardsParameters().getAirline());
        if (card == null) {
            return;
        }

        var reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        var request = (SirenaRequest<AddFfInfoQuery>) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
        var query = request.getQuery();
        // Travellers are deduplicated by Traveller equality, so the segments sent are those of
        // each traveller's first qualifying product.
        var processed = new HashSet<Traveller>();
        for (Product product : AirProductHelper.getProducts(reservation)) {
            // cards for infants are not supported
            if (DictHelper.isInfantPassengerTypeCategory(product.getPassengerType())) {
                continue;
            }
            // each traveller is processed only once
            if (!processed.add(product.getTraveller())) {
                continue;
            }

            var passenger = AddFfInfoHelper.buildPassenger(product);
            var freqFlierId = new AddFfInfoQuery.Passenger.FreqFlierId();
            // Every '#' in the format is replaced with the card number, so format "AB#" with
            // number "123" gives "AB123". Because replaceAll is used, a '$' or '\' in the number
            // is read as replacement syntax.
            freqFlierId.setValue(flight.getOrganizationAirlineBonusCardsParameters().getFqtvFormat().replaceAll("#", card.getNumber()));
            // The issuer is the card's own airline converted to a native code, not the airline
            // from the parameters.
            freqFlierId.setIssuedBy(SirenaHelper.getNativeCode(card.getAirline()));
            passenger.setFreqFlierId(freqFlierId);
            query.getPassengers().add(passenger);
        }
    }

}
