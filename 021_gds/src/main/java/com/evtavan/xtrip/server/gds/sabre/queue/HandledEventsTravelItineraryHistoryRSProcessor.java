/*
 * Builds a map from each queue watch event type to the time it was recorded as handled, read from
 * history remarks, and stores it under QUEUE_WATCH_HANDLED_EVENTS for later processors such as
 * CheckDupeProcessor. Only A5H remarks whose text starts with PREFIX count. The rest of the text
 * is the event name in the dotted form that PassengerDetailsAddQueueEventTypeProcessedProcessor
 * writes. The map is always stored, and it is empty when nothing matches.
 */
package com.evtavan.xtrip.server.gds.sabre.queue;

import com.evtavan.xtrip.common.gds.model.QueueWatchEventType;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.TravelItineraryHistoryRS;
import com.zendanix.webservices.sabrexml.TravelItineraryHistoryRS.HistoricalInfo;
import com.zendanix.webservices.sabrexml.TravelItineraryHistoryRS.HistoricalInfo.RemarkInfo.Remark;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class HandledEventsTravelItineraryHistoryRSProcessor extends BaseProcessor {

	private static final String PREFIX = "H-G9Q / ";
	private static final DateTimeFormatter DTF = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm");

	@Override
	public void process(MessageContext ctx) throws Exception {
		TravelItineraryHistoryRS response = (TravelItineraryHistoryRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		Map<QueueWatchEventType, LocalDateTime> handledEvents = new HashMap<>();
		if (response.getHistoricalInfoList() != null) {
			for (HistoricalInfo historicalInfo : response.getHistoricalInfoList()) {
				// Entries without a create time are skipped, because that time is the value the
				// map records.
				if (historicalInfo.getItineraryRef() == null || historicalInfo.getItineraryRef().getSource() == null
						|| StringUtils.isBlank(historicalInfo.getItineraryRef().getSource().getCreateDateTime()))
					continue;
				if (historicalInfo.getRemarkInfo() == null || historicalInfo.getRemarkInfo().getRemarkList() == null)
					continue;
				for (Remark remark : historicalInfo.getRemarkInfo().getRemarkList()) {
					if (!"A5H".equals(remark.getAction()) || remark.getText() == null || !remark.getText().startsWith(PREFIX))
						continue;
					String eventTypeStr = remark.getText().substring(PREFIX.length());
					// Reverses the underscore-to-dot mapping used when the remark is written:
					// "H-G9Q / DUPE.WARNING" yields DUPE_WARNING. An unknown name makes valueOf
					// throw.
					eventTypeStr = eventTypeStr.replaceAll(Pattern.quote("."), "_");
					QueueWatchEventType eventType = QueueWatchEventType.valueOf(eventTypeStr);
					LocalDateTime localDateTime = LocalDateTime.parse(historicalInfo.getItineraryRef().getSource().getCreateDateTime(), DTF);
					// For each type, the first entry in response order wins and later entries are
					// ignored.
					handledEvents.putIfAbsent(eventType, localDateTime);
				}
			}
		}
		ctx.putObject(IBusGdsQueueContextKeys.QUEUE_WATCH_HANDLED_EVENTS, handledEvents);
	}

}
