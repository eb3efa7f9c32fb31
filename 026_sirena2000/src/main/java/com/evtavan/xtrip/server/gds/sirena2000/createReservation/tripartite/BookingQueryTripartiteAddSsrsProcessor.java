/*
 * Turns each tripartite SSR string configured for the flight into an SSR on the Sirena booking
 * query. Each string must split on ';' into exactly three parts. The first part becomes the SSR
 * type and the third its text; the middle airline part is checked only by the count and is not
 * copied. A malformed entry aborts the whole step with an admin-facing error.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation.tripartite;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.TripartiteContractDetails;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.SirenaServerHelper;
import com.evtavan.xtrip.server.gds.sirena2000.model.BookingQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.Optional;
import java.util.Set;

public class BookingQueryTripartiteAddSsrsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        // Missing contract details or a null SSR set both fall back to an empty set, so the method
        // returns without touching the request.
        Set<String> ssrs = Optional.ofNullable(flight.getTripartiteContractDetails())
                .map(TripartiteContractDetails::getSsrs)
                .orElse(Collections.emptySet());
        if (ssrs.isEmpty()) {
            return;
        }
        SirenaRequest<BookingQuery> request = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
        BookingQuery query = request.getQuery();
        SirenaServerHelper.addSsrSectionIfMissing(query);
        // SSRs are added in the iteration order of the set, which depends on the set
        // implementation the flight supplies.
        for (String ssr : ssrs) {
            // expected format: <ssr code>;<airline code>;<text>
            String[] ssrParts = ssr.split(";");
            // String.split drops trailing empty strings. "OSI;SU;" therefore yields two parts and
            // is rejected, and any text containing a ';' yields more than three parts and is
            // rejected as well.
            if (ssrParts.length != 3) {
                // SSRs from earlier loop iterations have already been added to the query when this
                // throws, so the request is left partly filled.
                throw Xeption.forAdmin("Некорректный формат SSR {0}. Корректный формат: <код ssr>;<код а/к>;<текст>, например OSI;SU;TEST123", ssr);
            }
            BookingQuery.SpecialServices.Ssrs.Ssr ssrObj = new BookingQuery.SpecialServices.Ssrs.Ssr();
            // The airline code at index 1 is ignored; only the type (index 0) and text (index 2)
            // reach the query.
            ssrObj.setType(ssrParts[0]);
            ssrObj.setText(ssrParts[2]);
            query.getSpecialServices().getSsrs().getSsrs().add(ssrObj);
        }
    }
}
