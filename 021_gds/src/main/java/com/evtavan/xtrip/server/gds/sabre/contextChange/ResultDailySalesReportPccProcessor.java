/*
 * Stores the PCC named in the daily sales report parameters as the result PCC, unchanged; the
 * parameters must already be in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.contextChange;

import com.evtavan.xtrip.common.gds.model.DailySalesReportParameters;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ResultDailySalesReportPccProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {

		DailySalesReportParameters parameters = (DailySalesReportParameters)ctx.getMandatoryObject(IBusGdsContextKeys.DAILY_SALES_REPORT_PARAMETERS);
		// No blank check or fallback is applied to this PCC.
		ctx.putObject(IBusGdsSabreContextKeys.RESULT_PCC, parameters.getPcc());
	}
}
