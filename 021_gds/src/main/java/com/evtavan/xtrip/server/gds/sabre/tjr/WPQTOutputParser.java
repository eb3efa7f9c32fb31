/*
 * Reads the price retention ticketing alert text out of the Sabre command response and stores it
 * on the TjrSettings held under TJR_SETTINGS. If no earlier step has created that object, this
 * step creates and registers it first, so that separate parser steps fill fields of one shared
 * instance.
 */
package com.evtavan.xtrip.server.gds.sabre.tjr;

import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.tjr.TjrSettings;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.regex.Pattern;

public class WPQTOutputParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		TjrSettings tjrSettings=(TjrSettings)ctx.getObject(IBusGdsSabreContextKeys.TJR_SETTINGS);
		if(tjrSettings==null) {
			tjrSettings=new TjrSettings();
			ctx.putObject(IBusGdsSabreContextKeys.TJR_SETTINGS, tjrSettings);
		}
		String output=(String) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
		String priceRetentionTktgAlert=SabreHelper.parseSingleValue(output,P_PRICE_RETENTION_TKTG_ALERT);
		// Trimming is done only when a value came back, because (.*) keeps trailing spaces up to
		// the line end.
		if(priceRetentionTktgAlert!=null) {
			priceRetentionTktgAlert=priceRetentionTktgAlert.trim();
		}
		tjrSettings.setPriceRetentionTktgAlert(priceRetentionTktgAlert);
	}

	
	
	/**
	 * Matches a line that starts with the label, with optional spaces around the dash; for example
	 * 'PRICE RETENTION TKTG ALERT - ABC  ' gives group 1 'ABC  ', which is then trimmed to 'ABC'.
	 */
	private static final Pattern P_PRICE_RETENTION_TKTG_ALERT = Pattern
			.compile("^PRICE RETENTION TKTG ALERT[ ]*-[ ]*(.*)$", Pattern.MULTILINE);
	
}
