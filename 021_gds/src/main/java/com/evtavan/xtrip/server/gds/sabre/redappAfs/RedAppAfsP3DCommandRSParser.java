/*
 * Reads a total amount from the text response of a Sabre pricing command and stores it in the AFS
 * calculation map under the current AFS type. It looks for the fare header line and takes the last
 * token of the line directly after it.
 */
package com.evtavan.xtrip.server.gds.sabre.redappAfs;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers2.redapp.IBusRedAppContextKeys;

import java.math.BigDecimal;
import java.util.Map;
import java.util.regex.Pattern;

public class RedAppAfsP3DCommandRSParser extends BaseProcessor {

	private static final Pattern first = Pattern.compile("\\s*BASE\\s+FARE\\s+EQUIV\\s+AMT\\s+TAXES/FEES/CHARGES\\s+TOTAL\\s*");

	@Override
	public void process(MessageContext ctx) throws Exception {
		final String response = (String) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
		Map<String, BigDecimal> calculationMap = (Map<String, BigDecimal>) ctx.getMandatoryObject(IBusRedAppContextKeys.REDAPP_AFS_CALC_MAP);
		BigDecimal p3dValue = null;
		final String[] rsLines = response.split("\\n");
		// A response of fewer than three lines leaves the map untouched.
		if (rsLines.length >= 3) {
			boolean next = false;
			for (String rsLine : rsLines) {
				if (next) {
					String[] pqLineSplit = rsLine.split("\\s+");
					final String pqLineP3DValuePart = pqLineSplit[pqLineSplit.length - 1];
					// The token must be three letters, digits, then three letters. For example,
					// 'ABC1234ABC' yields 1234, and a decimal point makes it fail.
					if (pqLineP3DValuePart.matches("[A-Z]{3}\\d+[A-Z]{3}")) {
						p3dValue = new BigDecimal(pqLineP3DValuePart.substring(3, pqLineP3DValuePart.length() - 3));
						break;
					}
				}
				// This is re-evaluated on every line, so only the line right after a header is
				// examined. If that line does not match, the scan goes on to later headers.
				next = first.matcher(rsLine).find();
			}
		}
		String afsType= (String) ctx.getMandatoryObject(IBusRedAppContextKeys.REDAPP_AFS_TYPE);
		// Without a match nothing is written, so any earlier value for this type remains.
		if (p3dValue != null) {
			calculationMap.put(afsType, p3dValue);
		}
	}
}
