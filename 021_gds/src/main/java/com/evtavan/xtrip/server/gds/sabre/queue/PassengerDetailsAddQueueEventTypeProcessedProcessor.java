/*
 * Appends a historical remark naming the current queue watch event to the outgoing passenger
 * details request. The event type name has its underscores turned into dots, so DUPE_WARNING
 * becomes "G9Q / DUPE.WARNING". HandledEventsTravelItineraryHistoryRSProcessor converts that
 * dotted form back to the type.
 */
package com.evtavan.xtrip.server.gds.sabre.queue;

import com.evtavan.xtrip.common.gds.model.BaseQueueWatchEvent;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type;

public class PassengerDetailsAddQueueEventTypeProcessedProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		BaseQueueWatchEvent event = (BaseQueueWatchEvent) ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_EVENT);
		PassengerDetailsRQ request = (PassengerDetailsRQ) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
		Remark remark = new Remark();
		remark.setText(String.format("G9Q / %s", event.getType().name().replaceAll("_", ".")));
		remark.setType(Type.HISTORICAL);
		// The request must already hold special request details with an add-remark part. The new
		// remark is added after any existing ones.
		request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList().add(remark);
	}

}
