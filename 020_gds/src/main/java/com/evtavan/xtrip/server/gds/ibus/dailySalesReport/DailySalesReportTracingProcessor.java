/*
 * Pipeline step for the daily sales report that turns on GDS tracing when the report parameters
 * ask for it. When trace is set, it puts two objects into the message context under midoffice
 * keys, where later steps can read them: an active tracing settings object that saves search
 * traces, and a new tracing document named "dailySalesReport" stamped with the current time.
 * Otherwise the context is left unchanged.
 */
package com.evtavan.xtrip.server.gds.ibus.dailySalesReport;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.DailySalesReportParameters;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocument;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

public class DailySalesReportTracingProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx)
            throws Exception {
        DailySalesReportParameters parameters = ctx.getMandatoryObject(IBusGdsContextKeys.DAILY_SALES_REPORT_PARAMETERS);
        if (parameters.isTrace()) {
            GdsTracingDocument document = new GdsTracingDocument();
            document.setName("dailySalesReport");
            document.setCreated(new Date());
            GdsTracingSettings gdsTracingSettings = new GdsTracingSettings();
            gdsTracingSettings.setActive(true);
            gdsTracingSettings.setSaveSearchTraces(true);
            ctx.putObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS, gdsTracingSettings);
            ctx.putObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT, document);
        }
    }

}
