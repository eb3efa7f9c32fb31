/*
 * Turns a Sirena queue-show answer into a list of queue reservation references and stores the list
 * under the queue reservation references key. It creates one reference for each PNR in the answer,
 * in the answer's order. Each reference is tagged with the Sirena GDS, the record-locator type and
 * the GDS account from the watch settings.
 */
package com.evtavan.xtrip.server.gds.sirena2000.queue;

import com.evtavan.xtrip.common.gds.sirena.queue.SirenaQueueReservationReference;
import com.evtavan.xtrip.common.gds.sirena.queue.SirenaQueueWatchSettings;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.QueueShowAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class QueueShowAnswerParser extends BaseProcessor {
	@Override
	public void process(MessageContext ctx) throws Exception {
		SirenaQueueWatchSettings settings = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_SETTINGS);
		QueueShowAnswer answer = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
		List<SirenaQueueReservationReference> refs = new ArrayList<>();
		// A null PNR list gives an empty list rather than no value, so the references key is
		// always set after this step.
		if (answer.getPnrs() != null) {
			for (QueueShowAnswer.Pnr pnr : answer.getPnrs()) {
				// The regnum is used twice: as the constructor argument and as the record locator.
				SirenaQueueReservationReference ref = new SirenaQueueReservationReference(pnr.getRegnum());
				ref.setRecordLocator(pnr.getRegnum());
				ref.setRecordLocatorType(RecordLocatorType.SIRENA_CYRILLIC);
				ref.setGdsName(GdsName.SIRENA);
				ref.setTheirRegnum(pnr.getTheirRegnum());
				ref.setGdsAccount(settings.getGdsAccount());
				refs.add(ref);
			}
		}
		ctx.putObject(IBusGdsQueueContextKeys.QUEUE_RESERVATION_REFERENCES, refs);
	}
}
