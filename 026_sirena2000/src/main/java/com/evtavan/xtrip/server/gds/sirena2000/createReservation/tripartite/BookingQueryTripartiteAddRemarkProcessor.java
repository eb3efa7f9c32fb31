/*
 * Appends the flight's tripartite contract remark to the Sirena booking query's remarks list. If
 * the query has no remarks holder yet, one is created with an empty list first. Nothing is done
 * when the flight lacks contract details or the remark is blank.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation.tripartite;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.booking.TripartiteContractDetails;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.BookingQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Optional;

import org.apache.commons.lang.StringUtils;

public class BookingQueryTripartiteAddRemarkProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        // Missing contract details become a null remark, which the blank check below treats like
        // an empty one.
        String remark = Optional.ofNullable(flight.getTripartiteContractDetails())
                .map(TripartiteContractDetails::getTripartiteContractRemark)
                .orElse(null);
        if (StringUtils.isBlank(remark)) {
            return;
        }
        SirenaRequest<BookingQuery> request = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
        BookingQuery query = request.getQuery();
        // A fresh Remarks object is created with an explicit empty list, so the add below always
        // has a list to append to.
        if (query.getRemarks() == null) {
            BookingQuery.Remarks remarks = new BookingQuery.Remarks();
            remarks.setRemarks(new ArrayList<>());
            query.setRemarks(remarks);
        }
        // The remark is appended after any existing remarks and is not checked against them, so an
        // equal remark already present stays alongside the new one.
        query.getRemarks().getRemarks().add(remark);
    }
}
