/*
 * Turns the order view returned by ticket issue into booking-file documents and reservation
 * updates, with TaNdcOrderViewRSParser doing the work. The reservation, the response and the
 * booking file must be in the context. An existing document collection is reused, and one is
 * created when the context has none.
 */
package com.evtavan.xtrip.server.gds.tandc.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcOrderViewRSParser;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderViewRS;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.HashSet;

/**
 * Парсит ответ AirDocIssueRS
 */
public class AirDocIssueRSParser extends BaseProcessor {
	@Override
	public void process(MessageContext ctx) throws Exception {
		Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		OrderViewRS response = ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD);
		EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
		Collection<BaseFileDocument> documents = ctx.getObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS);
		// Creating and registering the set when it is absent lets both parser calls, and any later
		// step, add to one shared collection.
		if (documents == null) {
			documents = new HashSet<>();
			ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS, documents);
		}
		TaNdcOrderViewRSParser orderViewRSParser = new TaNdcOrderViewRSParser(reservation, response);
		// Ticketing is processed before itinerary receipts; both add to the same documents
		// collection.
		orderViewRSParser.processTicketing(bfCtr, documents);
		orderViewRSParser.processItinReceipts(bfCtr, documents);
	}
}
