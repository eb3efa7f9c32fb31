/*
 * Fetches statistical data and corporate booking parameters from a MessageContext.
 */
package com.evtavan.xtrip.server.gds.corp;

import com.evtavan.xtrip.common.gds.corp.CorporateBookingParameters;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class StatHelper {


	/**
	 * Creates and stores StatisticalData on the first request, so every later caller on the same
	 * context updates the same object.
	 */
	public static StatisticalData getStatisticalData(MessageContext ctx) {
		StatisticalData statData = (StatisticalData) ctx.getObject(IBusGdsContextKeys.STATISTICAL_DATA);
		if (statData == null){
			statData = new StatisticalData();
			ctx.putObject(IBusGdsContextKeys.STATISTICAL_DATA, statData);
		}
		return statData;
	}

	/**
	 * When optional is true, the plain lookup is used and may yield null; otherwise the mandatory
	 * lookup is used.
	 */
	public static CorporateBookingParameters getCorporateBookingParameters(MessageContext ctx, boolean optional) {
		CorporateBookingParameters cbp;
		if (optional) {
			cbp = (CorporateBookingParameters) ctx.getObject(IBusGdsContextKeys.CORPORATE_BOOKING_PARAMETERS);
		} else {
			cbp = (CorporateBookingParameters) ctx.getMandatoryObject(IBusGdsContextKeys.CORPORATE_BOOKING_PARAMETERS);
		}
		return cbp;
	}

}
