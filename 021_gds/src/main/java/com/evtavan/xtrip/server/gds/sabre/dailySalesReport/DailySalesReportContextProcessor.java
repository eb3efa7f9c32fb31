/*
 * Copies the pseudo city code from the daily sales report parameters in the message context into
 * the context entry for changing the Sabre PCC, so later steps that read that entry work against
 * the report's PCC.
 */
package com.evtavan.xtrip.server.gds.sabre.dailySalesReport;

import com.evtavan.xtrip.common.gds.model.DailySalesReportParameters;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class DailySalesReportContextProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        DailySalesReportParameters params = (DailySalesReportParameters) ctx.getMandatoryObject(IBusGdsContextKeys.DAILY_SALES_REPORT_PARAMETERS);
        ctx.putObject(IBusGdsSabreContextKeys.CONTEXT_CHANGE_PCC, params.getPcc());
    }
}
