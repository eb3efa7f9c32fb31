/*
 * Report-prepare handler for the flight-access-closed report. It has the shared Sirena helper
 * select booking-creation statistics whose error message matches one pattern, and it names the
 * batch after the render handler's REPORT definition.
 */
package com.evtavan.xtrip.server.gds.sirena2000.reports;

import com.evtavan.xtrip.common.gds.sirena2000.reports.SirenaAccessToFlightClosedReportRenderHandler;
import com.evtavan.xtrip.server.reports.prepare.ReportPrepareHandler;

import java.util.Map;

public class SirenaAccessToFlightClosedReportPrepareHandler implements ReportPrepareHandler
{
    @Override
    public String getId()
    {
        return "sirena-access-to-flight-closed-report";
    }

    @Override
    public void prepareData(Map<String, Object> data) throws Exception
    {
        SirenaReportPrepareHelper.prepareData(data,
                SirenaAccessToFlightClosedReportRenderHandler.Definitions.REPORT.name(),
                "%ДОСТУП К РЕЙСУ ЗАКРЫТ%");
    }

}
