/*
 * Decides whether a duplicate-booking warning is still unhandled by comparing history remarks with
 * the handled-events map that HandledEventsTravelItineraryHistoryRSProcessor stores under
 * QUEUE_WATCH_HANDLED_EVENTS, so that map must already be in the context. Remarks starting with
 * the possible-dupe text are collected with the earliest create time for each distinct text, and
 * the latest of those times is taken. DUPE_FALSE_POSITIVE is set to FALSE only when such a time
 * exists and no DUPE_WARNING was handled at or after it.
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
import java.util.Map.Entry;

public class CheckDupeProcessor extends BaseProcessor {

	private static final DateTimeFormatter DTF = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm");

	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext ctx) throws Exception {
		TravelItineraryHistoryRS response = (TravelItineraryHistoryRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		Map<QueueWatchEventType, LocalDateTime> handledEvents = (Map<QueueWatchEventType, LocalDateTime>) ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_HANDLED_EVENTS);
		Map<String, LocalDateTime> possibleDupeInfo = new HashMap<>();
		if (response.getHistoricalInfoList() != null) {
			for (HistoricalInfo historicalInfo : response.getHistoricalInfoList()) {
				if (historicalInfo.getRemarkInfo() == null)
					continue;
				if (historicalInfo.getRemarkInfo().getRemarkList().isEmpty())
					continue;
				checkForPossibleDupeRemark(historicalInfo, possibleDupeInfo);
			}
		}
		LocalDateTime dupeDateTime = null;
		// Example: text A seen at 10:00 and 12:00 keeps 10:00 and text B keeps 11:00, so
		// dupeDateTime becomes 11:00.
		for (Entry<String, LocalDateTime> entry : possibleDupeInfo.entrySet()) {
			if (dupeDateTime != null && !entry.getValue().isAfter(dupeDateTime))
				continue;
			dupeDateTime = entry.getValue();
		}
		LocalDateTime handledDateTime = handledEvents.get(QueueWatchEventType.DUPE_WARNING);
		// With DUPE_WARNING handled at 10:30 the flag is FALSE. If it was handled at 11:00 or
		// later, or if there is no dupe remark at all, the flag is TRUE.
		if (dupeDateTime != null && (handledDateTime == null || handledDateTime.isBefore(dupeDateTime)))
			ctx.putObject(IBusGdsQueueContextKeys.DUPE_FALSE_POSITIVE, Boolean.FALSE);
		else
			ctx.putObject(IBusGdsQueueContextKeys.DUPE_FALSE_POSITIVE, Boolean.TRUE);
	}

	private void checkForPossibleDupeRemark(HistoricalInfo historicalInfo, Map<String, LocalDateTime> possibleDupeInfo) {
		for (Remark remark : historicalInfo.getRemarkInfo().getRemarkList()) {
			if (remark.getText() == null)
				continue;
			if (!remark.getText().startsWith("H-POSSIBLE DUPE BOOKING. SEE PNR"))
				continue;
			// The create time is parsed without a blank check, so every entry with a matching
			// remark needs a source time in yyyy-MM-dd'T'HH:mm form.
			updatePossibleDupeInfo(possibleDupeInfo, remark.getText(), LocalDateTime.parse(historicalInfo.getItineraryRef().getSource().getCreateDateTime(), DTF));
		}
	}

	/**
	 * Keeps the earliest time seen for each exact remark text, so a remark repeated in later
	 * history entries does not move its date forward.
	 */
	private void updatePossibleDupeInfo(Map<String, LocalDateTime> possibleDupeInfo, String newMessage, LocalDateTime newDateTime) {
		LocalDateTime oldDateTime = possibleDupeInfo.get(newMessage);
		if (oldDateTime == null) {
			possibleDupeInfo.put(newMessage, newDateTime);
			return;
		}
		if (newDateTime.isBefore(oldDateTime))
			possibleDupeInfo.put(newMessage, newDateTime);
	}

}
