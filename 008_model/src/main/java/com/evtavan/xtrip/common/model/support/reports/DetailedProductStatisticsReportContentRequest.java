/*
 * Carries a licence key, a start and end date and two lists of organization references, and writes
 * them to or reads them from an XML element. Dates travel as ISO-8601 text through
 * LocalDate.toString and LocalDate.parse, so a date written by toXML reads back as an equal value.
 * The two lists are final and belong to the instance, and callers fill them through the getters.
 */
package com.evtavan.xtrip.common.model.support.reports;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Asks the support installation for the detailed product statistics report of a licence key over a
 * period, for some of its agencies and subagencies or for all of them.
 */
public class DetailedProductStatisticsReportContentRequest implements XSerializable {

    private String licenceKey;
    private LocalDate startDate;
    private LocalDate endDate;
    /**
     * Never null; fromXML refills this same list rather than replacing it, so a list obtained
     * earlier from the getter sees the new contents.
     */
    private final List<EntityReference<Organization>> agencies = new ArrayList<>();
    private final List<EntityReference<Organization>> subagencies = new ArrayList<>();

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

    public List<EntityReference<Organization>> getAgencies() {
        return agencies;
    }

    public List<EntityReference<Organization>> getSubagencies() {
        return subagencies;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeString(elm, "licenceKey", licenceKey);
        // A null date is written as a null string, and fromXML turns a null string back into a
        // null date, so an unset bound survives the round trip without a NullPointerException.
        XHelper.writeString(elm, "startDate", startDate == null ? null : startDate.toString());
        XHelper.writeString(elm, "endDate", endDate == null ? null : endDate.toString());
        XHelper.writeCollection(elm, "agencies", agencies);
        XHelper.writeCollection(elm, "subagencies", subagencies);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        licenceKey = XHelper.readString(elm, "licenceKey");
        String startDateValue = XHelper.readString(elm, "startDate");
        startDate = startDateValue == null ? null : LocalDate.parse(startDateValue);
        String endDateValue = XHelper.readString(elm, "endDate");
        endDate = endDateValue == null ? null : LocalDate.parse(endDateValue);
        // Clearing before adding makes a reused instance hold only what this element carries,
        // instead of earlier entries followed by the new ones.
        agencies.clear();
        agencies.addAll(XHelper.<EntityReference<Organization>>readCollection(elm, "agencies"));
        subagencies.clear();
        subagencies.addAll(XHelper.<EntityReference<Organization>>readCollection(elm, "subagencies"));
    }
}
