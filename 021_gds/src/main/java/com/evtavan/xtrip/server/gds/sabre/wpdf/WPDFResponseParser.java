/*
 * Parses the raw WPDF command text into a WPDFStructuredResponse in three nested passes. Passenger
 * sections start at "PSGR TYPE" lines, and the last section ends at the first line holding only a
 * dot. Each section is labelled with the next code from WPDF_REAL_PASSENGER_TYPES, not the code
 * printed in the text. Within a section, taxes lie between the "-TAX AMT" line and the next line
 * starting with "-". That block splits into tax-detail lines, each followed by its breakdown
 * lines.
 */
package com.evtavan.xtrip.server.gds.sabre.wpdf;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WPDFResponseParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		String response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
		List<String> realPassengerTypes = ctx.getMandatoryObject(IBusGdsSabreContextKeys.WPDF_REAL_PASSENGER_TYPES);
		ctx.putObject(IBusGdsSabreContextKeys.WPDF_RESPONSE, parseWPDF(response, realPassengerTypes));
	}
	
	private static final String PSGR_TYPE = "PSGR TYPE";
	private static final String FINAL_DOT = ".";
	
	/**
	 * MULTILINE makes ^ and $ match per line. A match is "PSGR TYPE", then spaces, then exactly
	 * three capitals or digits, for example "PSGR TYPE  ADT". The captured code is not used.
	 */
	private static final Pattern P_PSGR_TYPE = Pattern.compile("^" + PSGR_TYPE + "[ ]+([A-Z0-9]{3})[ ]*$", Pattern.MULTILINE); 
	/**
	 * The dot is escaped so that it is literal; the line may hold trailing spaces but nothing
	 * else.
	 */
	private static final Pattern P_FINAL_DOT = Pattern.compile("^\\" + FINAL_DOT + "[ ]*$", Pattern.MULTILINE); 

	// Splits the WPDF text into one price quote per passenger type section, ended by a line with a single dot
	private WPDFStructuredResponse parseWPDF(String wpdfData, List<String> realPassengerTypes) {
		Iterator<String> realPassengerTypesIterator = realPassengerTypes.iterator();
		WPDFStructuredResponse response = new WPDFStructuredResponse();
		// -1 means no section has been seen yet; each later match closes the previous section at
		// its own start.
		int idx = -1;
		Matcher mPsgrType = P_PSGR_TYPE.matcher(wpdfData);
		while (mPsgrType.find()) {
			if (idx != -1)
				response.getPqs().add(parsePQ(wpdfData.substring(idx, mPsgrType.start()), realPassengerTypesIterator.next()));
			idx = mPsgrType.start();
		}
		// With no "PSGR TYPE" line at all, the whole text becomes the error message.
		if (idx == -1)
			throw Xeption.forDeveloper(wpdfData);
		// The search runs from the start of the text, so the first lone-dot line closes the last
		// section.
		Matcher mFinalDot = P_FINAL_DOT.matcher(wpdfData);
		if (!mFinalDot.find())
			throw Xeption.forDeveloper("FINAL_DOT not found");
		// For types [ADT, CNN] and two sections, the loop labels the first section ADT and this
		// call labels the last one CNN. With fewer types than sections, next() throws
		// NoSuchElementException.
		response.getPqs().add(parsePQ(wpdfData.substring(idx, mFinalDot.start()), realPassengerTypesIterator.next()));
		// Leftover types mean the text had fewer sections than the pricing response had pricing
		// entries.
		if (realPassengerTypesIterator.hasNext())
			throw Xeption.forDeveloper("realPassengerTypesIterator should have been depleted");
		return response;
	}

	private static final String TAX_AMT = "-TAX AMT";
	private static final String SECTION_START = "-";
	
	private static final Pattern P_TAX_AMT = Pattern.compile("^\\" + TAX_AMT + ".*$", Pattern.MULTILINE);
	private static final Pattern P_SECTION_START = Pattern.compile("^\\" + SECTION_START + ".*$", Pattern.MULTILINE);

	private WPDFStructuredResponse.PQ parsePQ(String pqData, String realPassengerType) {
		WPDFStructuredResponse.PQ pq = new WPDFStructuredResponse.PQ();
		pq.setPassengerTypeCode(realPassengerType);
		Matcher mTaxAmt = P_TAX_AMT.matcher(pqData);
		// A section without a "-TAX AMT" line yields a PQ with an empty tax-details list.
		if (mTaxAmt.find()) {
			Matcher mSectionStart = P_SECTION_START.matcher(pqData);
			// find(int) resets the matcher and starts one character in, so the "-TAX AMT" line's
			// own dash is not taken as the end of the block.
			if (!mSectionStart.find(mTaxAmt.start() + 1))
				throw Xeption.forDeveloper("SECTION_START not found");
			// The block still starts with the "-TAX AMT" header, but that line cannot match
			// P_TAX_DETAIL because it does not begin with a number.
			pq.getTaxDetails().addAll(parseTaxDetails(pqData.substring(mTaxAmt.start(), mSectionStart.start())));
		}
		return pq;
	}
	
	/**
	 * A detail line is a number, then spaces, then a token of capitals, digits and slashes. For
	 * example, "  12.50 AB/CD" gives codes "AB/CD". Breakdown lines do not match, since a colon
	 * follows their number, not a space.
	 */
	private static final Pattern P_TAX_DETAIL = Pattern.compile("^[ ]*[0-9\\.]+[ ]+([A-Z0-9\\/]+).*$", Pattern.MULTILINE);
	
	private List<WPDFStructuredResponse.PQ.TaxDetails> parseTaxDetails(String taxDetailsData) {
		List<WPDFStructuredResponse.PQ.TaxDetails> taxDetails = new ArrayList<>();
		int idx = -1;
		WPDFStructuredResponse.PQ.TaxDetails details = null;
		Matcher mTaxDetail = P_TAX_DETAIL.matcher(taxDetailsData);
		while (mTaxDetail.find()) {
			if (idx != -1) {
				// The breakdowns of the previous detail are the lines from its start up to this
				// match.
				details.getTaxBreakdowns().addAll(parseTaxBreakdowns(taxDetailsData.substring(idx, mTaxDetail.start())));
				taxDetails.add(details);
			}
			details = new WPDFStructuredResponse.PQ.TaxDetails();
			details.setCodes(mTaxDetail.group(1));
			idx = mTaxDetail.start();
		}
		// A tax block with no detail line is treated as an error instead of giving an empty list.
		if (idx == -1)
			throw Xeption.forDeveloper("no TAX_DETAIL found");
		// The last detail's breakdowns run to the end of the tax block.
		details.getTaxBreakdowns().addAll(parseTaxBreakdowns(taxDetailsData.substring(idx)));
		taxDetails.add(details);
		return taxDetails;
	}
	
	/**
	 * A breakdown line is a number, a colon, a three-letter currency, spaces and an amount. For
	 * example, "  1:USD 12.50" gives USD and 12.50. The detail line at the top of each slice does
	 * not match.
	 */
	private static final Pattern P_TAX_BREAKDOWN = Pattern.compile("^[ ]*[0-9\\.]+\\:([A-Z]{3})[ ]+([0-9\\.]+).*$", Pattern.MULTILINE);
	
	private List<WPDFStructuredResponse.PQ.TaxDetails.TaxBreakdown> parseTaxBreakdowns(String taxBreakdownsData) {
		List<WPDFStructuredResponse.PQ.TaxDetails.TaxBreakdown> taxBreakdowns = new ArrayList<>();
		Matcher mTaxBreakdown = P_TAX_BREAKDOWN.matcher(taxBreakdownsData);
		while (mTaxBreakdown.find()) {
			WPDFStructuredResponse.PQ.TaxDetails.TaxBreakdown taxBreakdown = new WPDFStructuredResponse.PQ.TaxDetails.TaxBreakdown();
			taxBreakdown.setBaseCurrencyCode(mTaxBreakdown.group(1));
			taxBreakdown.setBaseAmount(new BigDecimal(mTaxBreakdown.group(2)));
			taxBreakdowns.add(taxBreakdown);
		}
		return taxBreakdowns;
	}

}
