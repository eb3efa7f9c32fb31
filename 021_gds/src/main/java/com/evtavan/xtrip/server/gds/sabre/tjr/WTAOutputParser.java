/*
 * Parses a W/TA response, which is a block of labelled lines, into the shared TjrSettings in the
 * context, creating that object when it is absent. Each single-value label is read through
 * SabreHelper.parseSingleValue with its own pattern. The location-record block and the four
 * carrier blocks are first cut out as a section and then split into repeated entries, which are
 * added to the lists returned by the settings object.
 */
package com.evtavan.xtrip.server.gds.sabre.tjr;

import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.tjr.LocationRecordSettings;
import com.evtavan.xtrip.common.gds.sabre.tjr.TjrSettings;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WTAOutputParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		TjrSettings tjrSettings=(TjrSettings)ctx.getObject(IBusGdsSabreContextKeys.TJR_SETTINGS);
		if(tjrSettings==null) {
			tjrSettings=new TjrSettings();
			ctx.putObject(IBusGdsSabreContextKeys.TJR_SETTINGS, tjrSettings);
		}
		String output=(String) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
		tjrSettings.setPsgrType(SabreHelper.parseSingleValue(output,P_PSGR_TYPE));
		{
			// The section must start with the heading line and be followed by at least one entry
			// made of four characters and a dash; group 0 covers the heading and all the entry
			// lines.
			Matcher m=P_YOU_HAVE_ACCESS_TO_THE_FOLLOWING_LOCATIONS_RECORDS.matcher(output);
			if(m.find()) {
				String section=m.group(0);
				Matcher mSingle=P_SINGLE_LOCATION_RECORD_SETTINGS.matcher(section);
				// Each entry is four letters or digits, a dash, and optional B then C flags
				// followed by whitespace, so 'AB12-BC AB34-C\n' yields (AB12, BC) and (AB34, C).
				while(mSingle.find()) {
					LocationRecordSettings lrs=new LocationRecordSettings();
					lrs.setPcc(mSingle.group(1));
					lrs.setLevels(mSingle.group(2));
					tjrSettings.getYouHaveAccessToTheFollowingLocationsRecords().add(lrs);
				}
			}
		}
		tjrSettings.setAutomaticSegmentArrange(SabreHelper.parseSingleValue(output,P_AUTOMATIC_SEGMENT_ARRANGE));
		// This is only a presence flag: any line starting with 'JOINT VENTURE' and a dash sets it
		// to true, whatever follows the dash.
		tjrSettings.setHasJointVenture(P_JOINT_VENTURE.matcher(output).find());
		tjrSettings.setLorCity(SabreHelper.parseSingleValue(output,P_LOR_CITY));
		tjrSettings.setTimeAdj(SabreHelper.parseSingleValue(output,P_TIME_ADJ));
		tjrSettings.setTimeZone(SabreHelper.parseSingleValue(output,P_TIME_ZONE));
		tjrSettings.setMultiCurrency(SabreHelper.parseSingleValue(output,P_MULTI_CURRENCY));
		// Carrier headings are anchored at line start, so 'CARRIERS' does not match inside the
		// 'ETR CARRIERS' line.
		tjrSettings.getCarriers().addAll(parseCarriers(output,"CARRIERS"));
		tjrSettings.getEtrCarriers().addAll(parseCarriers(output,"ETR CARRIERS"));
		tjrSettings.getTatCarriers().addAll(parseCarriers(output,"TAT CARRIERS"));
		tjrSettings.getTchCarriers().addAll(parseCarriers(output,"TCH CARRIERS"));
		tjrSettings.setAutoVal(SabreHelper.parseSingleValue(output,P_AUTO_VAL));
		tjrSettings.setAutomaticElectronicTicketing(SabreHelper.parseSingleValue(output,P_AUTOMATIC_ELECTRONIC_TICKETING));
		{
			String ctySta=SabreHelper.parseSingleValue(output,P_CTY_STA);
			if(ctySta!=null) {
				// CTY/STA takes the rest of the line, spaces included, so trailing blanks are
				// trimmed here.
				ctySta=ctySta.trim();
			}
			tjrSettings.setCtySta(ctySta);
		}
		tjrSettings.setCountry(SabreHelper.parseSingleValue(output,P_COUNTRY));
		tjrSettings.setTicketingDefaultCurrency(SabreHelper.parseSingleValue(output,P_TICKETING_DEFAULT_CURRENCY));
		tjrSettings.setOptions(SabreHelper.parseSingleValue(output,P_OPTIONS));
		tjrSettings.setPqr(SabreHelper.parseSingleValue(output,P_PQR));
		tjrSettings.setPqrRefundExchange(SabreHelper.parseSingleValue(output,P_PQR_REFUND_EXCHANGE));
	}

	/**
	 * A carrier code is two letters or digits, and the space or newline that follows it is
	 * consumed, so codes are separated by that whitespace.
	 */
	private static Pattern P_SINGLE_CARRIER=Pattern.compile("([A-Z0-9]{2})[ \n]");
	/**
	 * Returns an empty list when the heading is absent. The section name is compiled into a new
	 * regex on each call, so it is read as regex text.
	 */
	private static List<String> parseCarriers(String output,String sectionName) {
		List<String> result=new ArrayList<String>();
		// The heading must end its line after the dash, and only lines made of two-character codes
		// follow it; for example 'TAT CARRIERS -\nAA BB\nCC\n' gives [AA, BB, CC].
		Pattern p=Pattern.compile("^"+sectionName+"[ ]*-[ ]*\\n([A-Z0-9]{2}[ \n]+)+",Pattern.MULTILINE);
		Matcher m=p.matcher(output);
		if(m.find()) {
			// The heading line is cut off before codes are scanned; otherwise 'ETR CARRIERS -'
			// would itself yield 'TR' and 'RS'.
			String section=m.group(0).substring(m.group(0).indexOf('\n')+1);
				Matcher mSingleCarrier=P_SINGLE_CARRIER.matcher(section);
				while(mSingleCarrier.find()) {
					result.add(mSingleCarrier.group(1));
			}
		}
		return result;
	}
	
	
	/**
	 * Most single-value patterns take one run of non-space characters and allow only trailing
	 * spaces, so a value that contains an inner space does not match at all.
	 */
	private static final Pattern P_PSGR_TYPE = Pattern
			.compile("^PSGR TYPE[ ]*-[ ]*([^ ]+)[ ]*$", Pattern.MULTILINE);

	private static final Pattern P_YOU_HAVE_ACCESS_TO_THE_FOLLOWING_LOCATIONS_RECORDS = Pattern
			.compile("^YOU HAVE ACCESS TO THE FOLLOWING LOCATIONS RECORDS -[ ]*\\n([A-Z0-9]{4}-B?C?[ \n]*)+", Pattern.MULTILINE);
	
	private static final  Pattern P_SINGLE_LOCATION_RECORD_SETTINGS=Pattern.compile("([A-Z0-9]{4})-(B?C?)[ \n]+");
	
	private static final Pattern P_AUTOMATIC_SEGMENT_ARRANGE = Pattern
			.compile("^AUTOMATIC SEGMENT ARRANGE[ ]*-[ ]*([^ ]+)[ ]*$", Pattern.MULTILINE);

	private static final Pattern P_JOINT_VENTURE = Pattern
			.compile("^JOINT VENTURE[ ]*-.*$", Pattern.MULTILINE);

	private static final Pattern P_LOR_CITY = Pattern
			.compile("^LOR CITY[ ]*-[ ]*([^ ]+)[ ]*$", Pattern.MULTILINE);

	/**
	 * TIME ADJ has a slash instead of a dash after its label, so 'TIME ADJ/ X' gives 'X'.
	 */
	private static final Pattern P_TIME_ADJ = Pattern
			.compile("^TIME ADJ/[ ]*([^ ]+)[ ]*$", Pattern.MULTILINE);

	private static final Pattern P_TIME_ZONE = Pattern
			.compile("^TIME ZONE[ ]*-[ ]*([^ ]+)[ ]*$", Pattern.MULTILINE);

	private static final Pattern P_MULTI_CURRENCY = Pattern
			.compile("^MULTI/CURRENCY[ ]*-[ ]*([^ ]+)[ ]*$", Pattern.MULTILINE);
	
	private static final Pattern P_AUTO_VAL = Pattern
			.compile("^AUTO VAL[ ]*-[ ]*([^ ]+)[ ]*$", Pattern.MULTILINE);
	
	private static final Pattern P_AUTOMATIC_ELECTRONIC_TICKETING = Pattern
			.compile("^AUTOMATIC ELECTRONIC TICKETING[ ]*-[ ]*([^ ]+)[ ]*$", Pattern.MULTILINE);
	
	private static final Pattern P_CTY_STA = Pattern
			.compile("^CTY/STA[ ]*-[ ]*(.*)$", Pattern.MULTILINE);
	
	private static final Pattern P_COUNTRY = Pattern
			.compile("^COUNTRY[ ]*-[ ]*([^ ]+)[ ]*$", Pattern.MULTILINE);
	
	private static final Pattern P_TICKETING_DEFAULT_CURRENCY = Pattern
			.compile("^TICKETING DEFAULT CURRENCY[ ]*-[ ]*([^ ]+)[ ]*$", Pattern.MULTILINE);
	
	private static final Pattern P_OPTIONS = Pattern
			.compile("^OPTIONS[ ]*-[ ]*([^ ]+)[ ]*$", Pattern.MULTILINE);
	
	/**
	 * PQR has no dash; its value follows the label after optional spaces.
	 */
	private static final Pattern P_PQR = Pattern
			.compile("^PQR[ ]*([^ ]+)[ ]*$", Pattern.MULTILINE);
	
	/**
	 * The refund/exchange value is read from the line right after the PQR line, and that line must
	 * begin with at least one space; 'PQR A\n  REFUND / EXCHANGE B' gives 'B'.
	 */
	private static final Pattern P_PQR_REFUND_EXCHANGE = Pattern
			.compile("^PQR[ ]*[^ ]+[ ]*\\n[ ]+REFUND / EXCHANGE[ ]*([^ ]+)[ ]*$", Pattern.MULTILINE);
}
