/*
 * Represents a visa record: a number string, several location references and three dates. Each
 * field can be reached through its typed getter and setter, or by member identifier through
 * getValue and setValue, which compare the id against eight literals in turn and defer anything
 * else to the superclass. Adding a field means adding both a getValue and a setValue branch.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.Date;

public class VisaExport extends BaseEntityExport {
    private ObjectReferenceExport birthPlace;
    private String number;
    private ObjectReferenceExport issueCity;
    private ObjectReferenceExport issueCountry;
    /**
     * The setters store the given java.util.Date references directly, and these are mutable, so a
     * caller that changes a Date after setting it also changes this record.
     */
    private Date issueDate;
    private Date startDate;
    /**
     * No check ties startDate, endDate and issueDate together, so any order, or null in any of
     * them, is stored as given.
     */
    private Date endDate;
    private ObjectReferenceExport country;

    public ObjectReferenceExport getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(ObjectReferenceExport birthPlace) {
        this.birthPlace = birthPlace;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public ObjectReferenceExport getIssueCity() {
        return issueCity;
    }

    public void setIssueCity(ObjectReferenceExport issueCity) {
        this.issueCity = issueCity;
    }

    public ObjectReferenceExport getIssueCountry() {
        return issueCountry;
    }

    public void setIssueCountry(ObjectReferenceExport issueCountry) {
        this.issueCountry = issueCountry;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public ObjectReferenceExport getCountry() {
        return country;
    }

    public void setCountry(ObjectReferenceExport country) {
        this.country = country;
    }

    @Override
    public Object getValue(String memberId) {
        if ("birthPlace".equals(memberId))
            return birthPlace;
        if ("number".equals(memberId))
            return number;
        if ("issueCity".equals(memberId))
            return issueCity;
        if ("issueCountry".equals(memberId))
            return issueCountry;
        if ("issueDate".equals(memberId))
            return issueDate;
        if ("startDate".equals(memberId))
            return startDate;
        if ("endDate".equals(memberId))
            return endDate;
        if ("country".equals(memberId))
            return country;
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("birthPlace".equals(memberId)) {
            birthPlace = (ObjectReferenceExport) value;
            return;
        }
        if ("number".equals(memberId)) {
            number = (String) value;
            return;
        }
        if ("issueCity".equals(memberId)) {
            issueCity = (ObjectReferenceExport) value;
            return;
        }
        if ("issueCountry".equals(memberId)) {
            issueCountry = (ObjectReferenceExport) value;
            return;
        }
        if ("issueDate".equals(memberId)) {
            issueDate = (Date) value;
            return;
        }
        if ("startDate".equals(memberId)) {
            startDate = (Date) value;
            return;
        }
        if ("endDate".equals(memberId)) {
            endDate = (Date) value;
            return;
        }
        // This is the last listed member, so a null or unknown id passes through all eight checks
        // and reaches super.setValue.
        if ("country".equals(memberId)) {
            country = (ObjectReferenceExport) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
