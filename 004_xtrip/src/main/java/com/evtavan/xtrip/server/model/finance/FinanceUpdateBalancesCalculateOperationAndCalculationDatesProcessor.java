/*
 * Stores the current time under CALCULATION_DATE in the message context, so processors reading
 * that key from the same context get the moment this step ran.
 */
package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

public class FinanceUpdateBalancesCalculateOperationAndCalculationDatesProcessor extends BaseProcessor {

	public void process(MessageContext context) throws Exception {
		Date date = new Date();
		context.putObject(IBusFinanceContextKeys.CALCULATION_DATE, date);
	}
}
