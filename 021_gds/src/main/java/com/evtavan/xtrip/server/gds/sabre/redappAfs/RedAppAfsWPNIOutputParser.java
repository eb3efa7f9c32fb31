/*
 * Reads a low-fare search text response, picks the lowest total fare it reports, and stores it in
 * the calculation map under the current AFS type. It also adds an Info message explaining the
 * outcome. The three status patterns are tried in order, and the first match sets the fare and the
 * message. A lower OPTION 1 fare replaces that fare and clears the message. When nothing matches
 * at all, the map's ATF2 entry is reused.
 */
package com.evtavan.xtrip.server.gds.sabre.redappAfs;

import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers2.redapp.IBusRedAppContextKeys;
import com.evtavan.xtrip.server.parsers2.redapp.service.RedAppServiceHelper;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappMessage;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappMessageType;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RedAppAfsWPNIOutputParser extends BaseProcessor  {

	/**
	 * These templates have a {0} slot, and the AFS type is passed alongside them to buildMessage.
	 */
	private static final String NO_LOWER_FARE_DETERMINED = "{0}: NO LOWER FARE DETERMINED";

	private static final String CURRENT_ITINERARY_PROVIDES_LOWEST_FARE_USE_WPNCB = "{0}: CURRENT ITINERARY PROVIDES LOWEST FARE-USE WPNCB";

	private static final String CURRENT_ITINERARY_ALREADY_BOOKED_AT_LOWEST_AVAIL_FARE = "{0}: CURRENT ITINERARY-ALREADY BOOKED AT LOWEST AVAIL FARE";

	private static final String NO_FARES_FOUND = "{0}: NO FARES FOUND";

	/**
	 * Every pattern must cover the whole response because matches() is used, hence the surrounding
	 * .* with DOTALL. Group 1 is the first run of digits and dots after TOTAL FARE, so 'TOTAL FARE
	 * USD 245.60' yields 245.60. The lazy prefix here anchors on the first OPTION 1.
	 */
	private static final Pattern OPTION_PATTERN = Pattern.compile(".*?" + Pattern.quote("OPTION 1") + ".*?" + Pattern.quote("TOTAL FARE") + "[^0-9\\.]+([0-9\\.]+).*", Pattern.DOTALL | Pattern.MULTILINE);
	/**
	 * The greedy leading .* in this pattern and the next two anchors on the last occurrence of the
	 * marker text.
	 */
	private static final Pattern LOWER_CLASS_PATTERN = Pattern.compile(".*" + Pattern.quote("LOWER AVAIL CLASS OF SERVICE FOUND") + ".*?" + Pattern.quote("TOTAL FARE") + "[^0-9\\.]+([0-9\\.]+).*", Pattern.DOTALL | Pattern.MULTILINE);
	/**
	 * Here the fare precedes the marker: it is the last TOTAL FARE that still has NO LOWER FARE
	 * DETERMINED somewhere after it.
	 */
	private static final Pattern NO_LOWER_PATTERN = Pattern.compile(".*" + Pattern.quote("TOTAL FARE") + "[^0-9\\.]+([0-9\\.]+).*" + Pattern.quote("NO LOWER FARE DETERMINED") + ".*", Pattern.DOTALL | Pattern.MULTILINE);
	private static final Pattern ALREADY_BOOKED_AT_LOWEST_AVAIL_FARE_PATTERN = Pattern.compile(".*" + Pattern.quote("CURRENT ITINERARY-ALREADY BOOKED AT LOWEST AVAIL FARE") + ".*?" + Pattern.quote("TOTAL FARE") + "[^0-9\\.]+([0-9\\.]+).*", Pattern.DOTALL | Pattern.MULTILINE);

	@Override
	public void process(MessageContext ctx) throws Exception {
		final String response = (String) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
		Map<String, BigDecimal> calculationMap = (Map<String, BigDecimal>) ctx.getMandatoryObject(IBusRedAppContextKeys.REDAPP_AFS_CALC_MAP);
		String afsType= (String) ctx.getMandatoryObject(IBusRedAppContextKeys.REDAPP_AFS_TYPE);
		List<RedappMessage> messages = (List<RedappMessage>) ctx.getMandatoryObject(IBusRedAppContextKeys.REDAPP_MESSAGES);
		BigDecimal value = null;
		Matcher noMatcher = NO_LOWER_PATTERN.matcher(response);
		Matcher lowerMatcher = LOWER_CLASS_PATTERN.matcher(response);
		Matcher alreadyMatcher = ALREADY_BOOKED_AT_LOWEST_AVAIL_FARE_PATTERN.matcher(response);
		Matcher optionMatcher = OPTION_PATTERN.matcher(response);
		RedappMessage message = null;
		// If the text carries several markers, the first pattern in this chain decides both the
		// fare and the message.
		if (noMatcher.matches()) {
			value = new BigDecimal(noMatcher.group(1));
			message = RedAppServiceHelper.buildMessage(RedappMessageType.Info, NO_LOWER_FARE_DETERMINED, afsType);
		} else if (lowerMatcher.matches()) {
			value = new BigDecimal(lowerMatcher.group(1));
			message = RedAppServiceHelper.buildMessage(RedappMessageType.Info, CURRENT_ITINERARY_PROVIDES_LOWEST_FARE_USE_WPNCB, afsType);
		} else if (alreadyMatcher.matches()) {
			value = new BigDecimal(alreadyMatcher.group(1));
			message = RedAppServiceHelper.buildMessage(RedappMessageType.Info, CURRENT_ITINERARY_ALREADY_BOOKED_AT_LOWEST_AVAIL_FARE, afsType);
		}
		if (optionMatcher.matches()) {
			final BigDecimal opt = new BigDecimal(optionMatcher.group(1));
			// The option wins when there is no status fare or when it is strictly lower. For
			// example, status 300.00 against option 250.00 gives 250.00 and no message. Equal
			// fares keep the status message.
			if (value == null || value.compareTo(opt) > 0) {
				value = opt;
				message = null;
			}
		}
		// If the map has no ATF2 entry either, null is what gets stored for this type.
		if (value == null) {
			value = calculationMap.get(AFSType.ATF2.name());
			message = RedAppServiceHelper.buildMessage(RedappMessageType.Info, NO_FARES_FOUND, afsType);
		}
		if (message != null) {
			messages.add(message);
		}
		calculationMap.put(afsType, value);
	}
}
