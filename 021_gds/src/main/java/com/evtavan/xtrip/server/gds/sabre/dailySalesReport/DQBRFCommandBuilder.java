/*
 * Builds the DQB*RF command for a daily refund report and stores it under SABRE_COMMAND_REQUEST.
 * The formatted date follows the slash, and a carrier suffix is added only for the TAT qualifier.
 */
package com.evtavan.xtrip.server.gds.sabre.dailySalesReport;

import com.evtavan.xtrip.common.gds.model.DailySalesReportParameters;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Locale;

import org.apache.commons.lang.time.FastDateFormat;

public class DQBRFCommandBuilder extends BaseProcessor {

    private static final FastDateFormat df = FastDateFormat.getInstance("MMM'\u00A5D'dd", Locale.ENGLISH);

    @Override
    public void process(MessageContext ctx) throws Exception {
        DailySalesReportParameters parameters = ctx.getMandatoryObject(IBusGdsContextKeys.DAILY_SALES_REPORT_PARAMETERS);
        StringBuilder sb = new StringBuilder("DQB*RF/");
        sb.append(df.format(parameters.getDate()));
        // Unlike the DQB builder, this one never adds the qualifier itself, and a null qualifier
        // simply fails this comparison.
        if ("TAT".equals(parameters.getQualifier())) {
            if (parameters.getCarrier() != null) {
                sb.append('\u00A5').append("A").append(SabreHelper.getNativeCode(parameters.getCarrier()));
            }
        }
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, sb.toString());
    }
}
