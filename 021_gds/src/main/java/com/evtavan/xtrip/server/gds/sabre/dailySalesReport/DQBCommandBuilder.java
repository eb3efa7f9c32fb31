/*
 * Builds the DQB command text for a daily sales report and stores it under SABRE_COMMAND_REQUEST.
 * The text is DQB* followed by the date, then optionally the qualifier and the carrier.
 */
package com.evtavan.xtrip.server.gds.sabre.dailySalesReport;

import com.evtavan.xtrip.common.gds.model.DailySalesReportParameters;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.FastDateFormat;

public class DQBCommandBuilder extends BaseProcessor {

    /**
     * Formats as two-digit day, three-letter English month and two-digit year. FastDateFormat is
     * thread-safe, so one instance can be shared.
     */
    private final FastDateFormat df = FastDateFormat.getInstance("ddMMMyy",Locale.ENGLISH);
    
    @Override
    public void process(MessageContext ctx) throws Exception {
        DailySalesReportParameters parameters = ctx.getMandatoryObject(IBusGdsContextKeys.DAILY_SALES_REPORT_PARAMETERS);
        StringBuilder sb=new StringBuilder("DQB*");
        sb.append(df.format(parameters.getDate()));
        if (!StringUtils.isBlank(parameters.getQualifier())){
            sb.append('\u00A5').append(parameters.getQualifier());
            // The carrier is appended after a slash only when a non-blank qualifier was added, so
            // a carrier on its own has no effect.
            if (parameters.getCarrier()!=null){
                sb.append("/").append(SabreHelper.getNativeCode(parameters.getCarrier()));
            }
        }
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, sb.toString());
    }
}
