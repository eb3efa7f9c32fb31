package com.evtavan.xtrip.server.gds.sabre.queue;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.Queue;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Builds a QMOV command that moves the reservation's PNR between two queues, using the queues set
 * by QMOVRequestParametersBuilder.
 */
public class QMOVCommandBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		Queue queueFrom = (Queue) ctx.getMandatoryObject(IBusGdsSabreContextKeys.QMOV_QUEUE_FROM);
		Queue queueTo = (Queue) ctx.getMandatoryObject(IBusGdsSabreContextKeys.QMOV_QUEUE_TO);
		Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		StringBuilder sb = new StringBuilder();
		// Result looks like QMOV/<pcc><num>/<pcc><num>¥PR-<locator>; no separator is placed
		// between PCC and queue number.
		sb.append("QMOV/");
		sb.append(queueFrom.getPcc());
		sb.append(queueFrom.getNumber());
		sb.append('/');
		sb.append(queueTo.getPcc());
		sb.append(queueTo.getNumber());
		sb.append('\u00A5');
		sb.append("PR-");
		sb.append(SabreHelper.getRecordLocator(reservation));
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, sb.toString());
	}

}
