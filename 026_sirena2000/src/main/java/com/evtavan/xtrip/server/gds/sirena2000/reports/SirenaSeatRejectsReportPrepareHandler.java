/*
 * Report-prepare handler for seat rejections. It passes the shared Sirena helper six error-message
 * patterns, so a booking-creation entry is included when its error matches any one of them, and it
 * names the batch after the render handler's REPORT definition.
 */
package com.evtavan.xtrip.server.gds.sirena2000.reports;

import com.evtavan.xtrip.common.gds.sirena2000.reports.SirenaSeatRejectsReportRenderHandler;
import com.evtavan.xtrip.server.reports.prepare.ReportPrepareHandler;

import java.util.Map;

public class SirenaSeatRejectsReportPrepareHandler implements ReportPrepareHandler
{
    @Override
    public String getId()
    {
        return "sirena-seat-rejects-report";
    }

    @Override
    public void prepareData(Map<String, Object> data) throws Exception
    {
        SirenaReportPrepareHelper.prepareData(data,
                SirenaSeatRejectsReportRenderHandler.Definitions.REPORT.name(),
                "%ПРОДАЖА ЗАПРЕЩЕНА%",
                "%КЛАСС ОТСУТСТВУЕТ%",
                "%ЛИСТ ОЖИДАНИЯ НА РЕЙСЕ ЗАПРЕЩЕН%",
                "%НЕТ ВОЗМОЖНОСТИ ПОСТАВИТЬ НА ЛИСТ ОЖИДАНИЯ%",
                "%Невозможно получить места на рейсе%",
                "%НЕТ ВОЗМОЖНОСТИ ПОЛУЧИТЬ МЕСТА%");
    }

}
