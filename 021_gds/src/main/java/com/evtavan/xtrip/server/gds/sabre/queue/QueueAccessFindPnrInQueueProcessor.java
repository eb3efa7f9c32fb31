/*
 * Scans a queue access response for a line whose unique ID equals the reservation's record
 * locator. On the first match it copies the value under QUEUE_ACCESS_QUEUE into
 * QUEUE_ACCESS_PNR_FOUND_IN_QUEUE and stops. When nothing matches, nothing is written, which
 * QueueAccessPnrNotFoundInQueueProvider reads as not found.
 */
package com.evtavan.xtrip.server.gds.sabre.queue;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.QueueAccessRS;
import com.zendanix.webservices.sabrexml.QueueAccessRS.Line;

public class QueueAccessFindPnrInQueueProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		QueueAccessRS response = (QueueAccessRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		for (Line line : response.getLineList())
			if (SabreHelper.getRecordLocator(reservation).equals(line.getUniqueID().getID())) {
				ctx.putObject(IBusGdsSabreContextKeys.QUEUE_ACCESS_PNR_FOUND_IN_QUEUE, ctx.getMandatoryObject(IBusGdsSabreContextKeys.QUEUE_ACCESS_QUEUE));
				return;
			}
	}

}
