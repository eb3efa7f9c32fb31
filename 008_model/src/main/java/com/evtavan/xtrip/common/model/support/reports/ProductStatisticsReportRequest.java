/*
 * Holds a licence key and a date range and maps them to and from an XML element. It uses the same
 * three element names as DetailedProductStatisticsReportContentRequest but carries no agency
 * lists.
 */
package com.evtavan.xtrip.common.model.support.reports;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.time.LocalDate;

import org.w3c.dom.Element;

/**
 * Asks the support installation for the product statistics of a licence key over a period.
 */
public class ProductStatisticsReportRequest implements XSerializable {

    private String licenceKey;
    private LocalDate startDate;
    private LocalDate endDate;

    public String getLicenceKey() {
        return licenceKey;
    }

    public void setLicenceKey(String value) {
        licenceKey = value;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public void setStartDate(LocalDate value) {
        startDate = value;
    }

    public LocalDate getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDate value) {
        endDate = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeString(elm, "licenceKey", licenceKey);
        // Dates are written with LocalDate.toString in ISO-8601 form and a null date as a null
        // string, so an unset bound raises no NullPointerException.
        XHelper.writeString(elm, "startDate", startDate == null ? null : startDate.toString());
        XHelper.writeString(elm, "endDate", endDate == null ? null : endDate.toString());
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        licenceKey = XHelper.readString(elm, "licenceKey");
        String startDateValue = XHelper.readString(elm, "startDate");
        // LocalDate.parse throws DateTimeParseException on text not in yyyy-MM-dd form; only a
        // null string yields a null date.
        startDate = startDateValue == null ? null : LocalDate.parse(startDateValue);
        String endDateValue = XHelper.readString(elm, "endDate");
        endDate = endDateValue == null ? null : LocalDate.parse(endDateValue);
    }
}
