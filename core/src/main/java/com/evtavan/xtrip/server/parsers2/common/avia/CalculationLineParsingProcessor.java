/*
 * parse upper-cases the line and takes the rate of exchange and the total's currency from anywhere
 * in it. It then tokenizes only the text before the total with one alternation regex. A small
 * state machine (the last point, a pending carrier, a surface flag) turns point-carrier-point runs
 * into segments. Each segment group is closed by the next fare amount.
 */
package com.evtavan.xtrip.server.parsers2.common.avia;

import com.evtavan.xtrip.common.parsers.model.CalculationLineParsingResult;
import com.evtavan.xtrip.common.parsers.model.CalculationLineSegmentParsingResult;
import com.evtavan.xtrip.common.parsers.model.CalculationLineSegmentTariffParsingResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the fare calculation line of CALCULATION_LINE (e.g. "MOW SU X/LED SU PAR Q10.00
 * 150.00SU MOW150.00NUC310.00END ROE1.0") into CALCULATION_LINE_PARSING_RESULT: each carrier
 * between two points is a flown segment, a surface sector (// or /-) is not, and a fare amount
 * closes the fare component of the segments before it; the currency and amount before END give
 * the calculation currency, ROE the rate of exchange.
 */
public class CalculationLineParsingProcessor extends BaseProcessor {

	/**
	 * The first match must be directly followed by END. In "MOW150.00NUC310.00END", MOW fails and
	 * NUC matches.
	 */
	private static final Pattern TOTAL = Pattern.compile("([A-Z]{3})\\s*\\d+(?:\\.\\d+)?\\s*END");
	private static final Pattern ROE = Pattern.compile("ROE\\s*(\\d+(?:\\.\\d+)?)");
	/**
	 * Order matters: surcharge is tried before amount so "Q10.00" stays one token, and an X/ or O/
	 * prefix is consumed with its point. The lookaheads stop "PARIS" matching as a point. The
	 * final \S lets find step over anything else.
	 */
	private static final Pattern TOKEN = Pattern.compile(
			"(?<surface>//|/-)"
			+ "|(?<surcharge>Q(?:[A-Z]{6})?\\d+(?:\\.\\d+)?)"
			+ "|(?<amount>M?\\d+(?:\\.\\d+)?)"
			+ "|(?:[XO]/)?(?<point>[A-Z]{3})(?![A-Z])"
			+ "|(?<carrier>[A-Z0-9]{2})(?![A-Z0-9])"
			+ "|\\S");

	@Override
	public void process(MessageContext ctx) throws Exception {
		String line = ctx.getMandatoryObject(IBusParsersContextKeys.CALCULATION_LINE);
		// Upper-casing with the root locale lets the patterns use capital letters only, whatever
		// the default locale.
		ctx.putObject(IBusParsersContextKeys.CALCULATION_LINE_PARSING_RESULT, parse(line.toUpperCase(Locale.ROOT)));
	}

	private static CalculationLineParsingResult parse(String line) {
		CalculationLineParsingResult result = new CalculationLineParsingResult();
		Matcher roe = ROE.matcher(line);
		if (roe.find()) {
			result.setRoe(new BigDecimal(roe.group(1)));
		}
		String body = line;
		Matcher total = TOTAL.matcher(line);
		if (total.find()) {
			result.setCalculationCurrencyCode(total.group(1));
			// The total and everything after it are cut off. An END with no parsable total cuts at
			// END and leaves the currency unset.
			body = line.substring(0, total.start());
		} else if (line.contains("END")) {
			body = line.substring(0, line.indexOf("END"));
		}
		String from = null;
		String carrier = null;
		boolean surface = false;
		CalculationLineSegmentTariffParsingResult tariff = new CalculationLineSegmentTariffParsingResult();
		Matcher token = TOKEN.matcher(body);
		while (token.find()) {
			if (token.group("surface") != null) {
				surface = true;
			} else if (token.group("amount") != null) {
				// An amount with no pending segments is ignored, and an M marker is stripped
				// before conversion.
				if (!tariff.getSegments().isEmpty()) {
					tariff.setTariff(new BigDecimal(token.group("amount").replace("M", "")));
					result.getSegmentTariffs().add(tariff);
					tariff = new CalculationLineSegmentTariffParsingResult();
				}
			} else if (token.group("point") != null) {
				String point = token.group("point");
				// For the example in the class comment: MOW, SU, X/LED gives MOW-LED; then
				// LED-PAR; Q10.00 is skipped; 150.00 closes a two-segment component; then PAR-MOW
				// closes with the next 150.00.
				if (from != null && carrier != null && !surface) {
					tariff.getSegments().add(new CalculationLineSegmentParsingResult(from, point, carrier));
				}
				from = point;
				carrier = null;
				surface = false;
			} else if (token.group("carrier") != null && from != null) {
				carrier = token.group("carrier");
			}
		}
		// Trailing segments with no amount are still kept, with no tariff set.
		if (!tariff.getSegments().isEmpty()) {
			result.getSegmentTariffs().add(tariff);
		}
		return result;
	}
}
