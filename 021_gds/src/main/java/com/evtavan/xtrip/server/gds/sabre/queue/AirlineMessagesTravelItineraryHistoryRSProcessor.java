/*
 * Collects airline SSR messages from a travel itinerary history response and stores them as a list
 * under AIRLINE_MESSAGES. Only history entries from pseudo city code PLT or HDQ are read, and
 * within them only general info lines with action A3S or A4S. Consecutive lines that share action,
 * type and source merge into one message, joined by newlines and dated from the entry's create
 * time. The list is always stored, and it is empty when nothing qualifies.
 */
package com.evtavan.xtrip.server.gds.sabre.queue;

import com.evtavan.xtrip.common.gds.model.AirlineMessage;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.TravelItineraryHistoryRS;
import com.zendanix.webservices.sabrexml.TravelItineraryHistoryRS.HistoricalInfo;
import com.zendanix.webservices.sabrexml.TravelItineraryHistoryRS.HistoricalInfo.GeneralInfo;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class AirlineMessagesTravelItineraryHistoryRSProcessor extends BaseProcessor {

	private final static Set<String> AIRLINE_PCCS = new HashSet<>(Arrays.asList("PLT", "HDQ"));
	private final static Set<String> SSR_ACTIONS = new HashSet<>(Arrays.asList("A3S", "A4S"));
	/**
	 * Example: "SSR OTHS YY PLS ADV" gives type OTHS, source YY and message "PLS ADV". In "SSR
	 * OTHS ABC DEF" the optional source fails at the C, so source is null and message is "ABC
	 * DEF".
	 */
	private final static Pattern P_SSR = Pattern.compile("SSR (?<type>[A-Z]{4})( (?<source>[A-Z0-9]{2}))?[ \\.](?<message>.+)");
	private final static DateTimeFormatter DTF = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm");

	@Override
	public void process(MessageContext ctx) throws Exception {
		TravelItineraryHistoryRS response = (TravelItineraryHistoryRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		List<AirlineMessage> airlineMessages = new ArrayList<>();
		if (response.getHistoricalInfoList() != null)
			for (HistoricalInfo historicalInfo : response.getHistoricalInfoList()) {
				if (historicalInfo.getItineraryRef() == null || historicalInfo.getItineraryRef().getSource() == null
						|| !AIRLINE_PCCS.contains(historicalInfo.getItineraryRef().getSource().getPseudoCityCode()))
					continue;
				if (historicalInfo.getGeneralInfoList() == null)
					continue;
				// Grouping restarts for every history entry, so lines from different entries never
				// merge.
				String designator = null;
				AirlineMessage airlineMessage = null;
				for (GeneralInfo generalInfo : historicalInfo.getGeneralInfoList()) {
					if (!SSR_ACTIONS.contains(generalInfo.getAction()))
						continue;
					Matcher m = P_SSR.matcher(generalInfo.getText());
					if (!m.matches())
						throw Xeption.forDeveloper("P_SSR mismatch: {0}", generalInfo.getText());
					String type = m.group("type");
					String source = m.group("source");
					String message = m.group("message");
					// A missing source puts the text null at the end of the key, so such lines
					// still group by action and type.
					String newDesignator = generalInfo.getAction() + type + source;
					if (!MiscUtil.equals(designator, newDesignator)) {
						if (airlineMessage != null) {
							airlineMessage.setMessage(airlineMessage.getMessage().trim());
							airlineMessages.add(airlineMessage);
						}
						airlineMessage = new AirlineMessage();
						airlineMessage.setType(type);
						airlineMessage.setMessage(message);
						// A blank create time leaves the date unset. Any other value must match
						// yyyy-MM-dd'T'HH:mm or parsing throws.
						if (!StringUtils.isBlank(historicalInfo.getItineraryRef().getSource().getCreateDateTime()))
							airlineMessage.setDate(LocalDateTime.parse(historicalInfo.getItineraryRef().getSource().getCreateDateTime(), DTF));
						designator = newDesignator;
						continue;
					}
					// A line is dropped only when it equals all the text gathered so far, so once
					// two lines have been joined, later repeats are kept.
					if (!airlineMessage.getMessage().equals(message))
						airlineMessage.setMessage(airlineMessage.getMessage() + "\n" + message);
				}
				// Flushes this entry's last open group, which no key change closes.
				if (airlineMessage != null) {
					airlineMessage.setMessage(airlineMessage.getMessage().trim());
					airlineMessages.add(airlineMessage);
				}
			}
		ctx.putObject(IBusGdsQueueContextKeys.AIRLINE_MESSAGES, airlineMessages);
	}

}
