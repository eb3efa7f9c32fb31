/*
 * Builds a request that adds a remark to the reservation in Sirena, recording which queue watch
 * event type was processed and when. The regnum and surname are derived from the reservation. The
 * request is not marked secure or privileged here, and it is stored under the Sirena request key.
 */
package com.evtavan.xtrip.server.gds.sirena2000.queue;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseQueueWatchEvent;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.AddRemarkQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class SirenaAddQueueEventTypeProcessedProcessor extends BaseProcessor {

	/**
	 * Produces a fourteen-digit timestamp with no separators, ordered from year down to seconds.
	 */
	private static final DateTimeFormatter DTF = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

	@Override
	public void process(MessageContext ctx) throws Exception {
		BaseQueueWatchEvent event = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_EVENT);
		Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		AddRemarkQuery query = new AddRemarkQuery();
		query.setRegnum(SirenaHelper.getRecordLocator(reservation));
		query.setSurname(SirenaHelper.getSurname(reservation));
		query.setType("3\u041f\u0420\u041e\u0427");
		// Every underscore in the event type name is replaced by a dot. The time is the current
		// local time in the JVM's default zone. For example, a type named A_B gives "G9Q / A.B "
		// followed by the fourteen digits.
		query.setRemark(String.format("G9Q / %s %s", event.getType().name().replaceAll("_", "."), DTF.format(LocalDateTime.now())));
		SirenaRequest<AddRemarkQuery> request = new SirenaRequest<>();
		request.setQuery(query);
		ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
	}
}
