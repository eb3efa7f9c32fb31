/*
 * Reads the passport/DOB ticketing alert line from the Sabre command response into the TjrSettings
 * shared under TJR_SETTINGS. If no earlier step has created that object, this step creates and
 * registers an empty one first, so that separate parsers build up the same instance.
 */
package com.evtavan.xtrip.server.gds.sabre.tjr;

import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.tjr.TjrSettings;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.regex.Pattern;

public class WTKMOutputParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		TjrSettings tjrSettings=(TjrSettings)ctx.getObject(IBusGdsSabreContextKeys.TJR_SETTINGS);
		if(tjrSettings==null) {
			tjrSettings=new TjrSettings();
			ctx.putObject(IBusGdsSabreContextKeys.TJR_SETTINGS, tjrSettings);
		}
		String output=(String) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
		String ticketingAlertPassportDob=SabreHelper.parseSingleValue(output,P_TICKETING_ALERT_PASSPORT_DOB);
		// (.*) runs to the end of the line and so can carry trailing spaces; trimming only a
		// non-null result leaves a missing value as null.
		if(ticketingAlertPassportDob!=null) {
			ticketingAlertPassportDob=ticketingAlertPassportDob.trim();
		}
		tjrSettings.setTicketingAlertPassportDob(ticketingAlertPassportDob);
	}

	
	
	/**
	 * For example, 'TICKETING ALERT PASSPORT/DOB - ABC ' gives 'ABC ' in group 1, which the trim
	 * above turns into 'ABC'.
	 */
	private static final Pattern P_TICKETING_ALERT_PASSPORT_DOB = Pattern
			.compile("^TICKETING ALERT PASSPORT/DOB[ ]*-[ ]*(.*)$", Pattern.MULTILINE);
	
}
