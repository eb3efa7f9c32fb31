/*
 * Adds one reservation entry to the booking export for the reservation now in the message context,
 * holding its record locator and a reference to its booking agent. Each call appends a new entry,
 * so the export gets one entry per call.
 */
package com.evtavan.xtrip.server.model.export.standard.booking;

import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.export.booking.v2.BookingFileExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ReservationExport;
import com.evtavan.xtrip.common.model.export.xml.MetadataBasedExportObjectsXmlHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class BookingExportFillReservationProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		Reservation res = (Reservation) ctx.getMandatoryObject(IBusBookingContextKeys.RESERVATION);
		BookingFileExport export = (BookingFileExport) ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);

		// The entry is added to the list before its fields are filled; it is the same object, so
		// the setters below still show in the export.
		ReservationExport resExport = new ReservationExport();
		export.getReservations().add(resExport);

		resExport.setPnr(CommonReservationGdsNameInfoHelper.getExport1CRecordLocator(res));
		resExport.setBookingAgent(MetadataBasedExportObjectsXmlHelper.toReference(res.getBookingAgent()));
	}

}
