/*
 * Adds one OTHS special-service request to the Sirena booking query when the flight has a
 * non-blank tour code. The flight and the request come from the message context, and the query is
 * changed in place.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation.tripartite;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.SirenaServerHelper;
import com.evtavan.xtrip.server.gds.sirena2000.model.BookingQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;

public class BookingQueryTripartiteAddTourCodeRemarkProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        // Null, empty or whitespace-only tour codes end the step before the request is looked up.
        if (StringUtils.isBlank(flight.getTourCode())) {
            return;
        }
        SirenaRequest<BookingQuery> request = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
        BookingQuery query = request.getQuery();
        SirenaServerHelper.addSsrSectionIfMissing(query);
        BookingQuery.SpecialServices.Ssrs.Ssr ssr = new BookingQuery.SpecialServices.Ssrs.Ssr();
        ssr.setType("OTHS");
        // The tour code is appended to a fixed Cyrillic prefix without a separator. For example,
        // code "T1" gives the prefix directly followed by "T1".
        ssr.setText("КДТР".concat(flight.getTourCode()));
        query.getSpecialServices().getSsrs().getSsrs().add(ssr);
    }
}
