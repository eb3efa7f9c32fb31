/*
 * Copies the tripartite discount document's code and number onto every passenger of the Sirena
 * booking query. The flight read from the context supplies the document. When the flight has no
 * tripartite contract details, or the details have no discount document, the query is left as it
 * is.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation.tripartite;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.booking.TripartiteContractDetails;
import com.evtavan.xtrip.common.model.booking.TripartiteDiscountDocument;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.BookingQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Optional;

public class BookingQueryTripartiteAddDiscountDocumentProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        // The Optional chain folds two possible nulls into one: missing contract details and a
        // missing document both end up as null here.
        TripartiteDiscountDocument discountDocument = Optional.ofNullable(flight.getTripartiteContractDetails())
                .map(TripartiteContractDetails::getTripartiteDiscountDocument)
                .orElse(null);
        if (discountDocument == null) {
            return;
        }
        SirenaRequest<BookingQuery> request = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
        BookingQuery query = request.getQuery();
        // All passengers get the same code and number, overwriting any values set earlier. An
        // empty passenger list leaves the query unchanged.
        query.getPassengers().forEach(p -> {
            p.setDoccodeDisc(discountDocument.getCode());
            p.setDocDisc(discountDocument.getNumber());
        });
    }
}
