/*
 * Hands the WPDF update to the AsyncExecutor under the name "sabre-update-wpdf" instead of running
 * it inside the current route. The command captures only the booking-file uid and the reservation
 * uid as strings, not the entities themselves. When it runs, it rebuilds a context map keyed by
 * the context-key names and calls the route "gds:sabre:wpdf:update-wpdf" synchronously on that
 * executor's thread.
 */
package com.evtavan.xtrip.server.gds.sabre.wpdf;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.async.AsyncCommand;
import com.evtavan.xtrip.common.async.AsyncExecutor;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UpdateWPDFAsyncProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
		Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		// The uids are copied into locals before the lambda so that the serialized command holds
		// only these strings.
		String bfUid = bfCtr.getUid();
		String reservationUid = reservation.getUid();
		// The intersection cast to AsyncCommand & Serializable makes the lambda serializable,
		// which it can be only because its captured values are Strings.
		AsyncExecutor.get().execute("sabre-update-wpdf", (AsyncCommand & Serializable)() -> {
			Map<String,Object> data = new HashMap<>();
			data.put(IBusMidofficeContextKeys.BOOKING_FILE_REFERENCE.name(), new EntityReference(bfUid, BookingFile.class, null));
			data.put(IBusMidofficeContextKeys.RESERVATION_UID.name(), reservationUid);
			IntegrationBusFacade.get().processRouteSync("gds:sabre:wpdf:update-wpdf", data);
		});
		// This logs after the command is handed off, not after the update has finished.
		log.debug("async execute of 'sabre-update-wpdf' for reservation {}", SabreHelper.getRecordLocator(reservation));
	}

}
