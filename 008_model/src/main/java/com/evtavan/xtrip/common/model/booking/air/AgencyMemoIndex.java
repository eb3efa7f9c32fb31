/*
 * Flat view of an AgencyMemo built on EntityIndex, holding the memo's scalar fields by value plus
 * an equivalent amount. It has no XML or copy logic of its own, only getters and setters. The
 * Property enum names each field so other code can refer to it as a constant.
 * InstrumentedAgencyMemoIndex extends it to count reads of those fields.
 */
package com.evtavan.xtrip.common.model.booking.air;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import java.math.BigDecimal;
import java.util.Date;

public class AgencyMemoIndex extends EntityIndex<AgencyMemo> {

    private static final long serialVersionUID = -1063842401760567916L;

    /**
     * Each constant matches a field name and the property string InstrumentedAgencyMemoIndex
     * reports for that field's getter; keeping the three spellings aligned keeps them
     * interchangeable.
     */
    public enum Property {
        blankOwner, supplier, agency, subagency, salesPoint, agent, systemNumber, type, issueDate, acceptDate, sourceReportDate, targetReportDate, equivalentAmount
    }
    /**
     * Held as references, the same as on AgencyMemo itself.
     */
    private EntityReference<Organization> blankOwner;
    private EntityReference<Organization> supplier;
    private EntityReference<Organization> agency;
    private EntityReference<Organization> subagency;
    private EntityReference<SalesPoint> salesPoint;
    private EntityReference<Person> agent;
    private String systemNumber;
    private AgencyMemoType type;
    private Date issueDate;
    private Date acceptDate;
    private Date sourceReportDate;
    private Date targetReportDate;
    /**
     * AgencyMemo has no field of this name, though each of its AgencyMemoItem lines carries one;
     * nothing in this class fills it.
     */
    private BigDecimal equivalentAmount;

    /**
     * The no-argument form passes nothing to EntityIndex; the uid form below hands the identifier
     * to its constructor and is the only one InstrumentedAgencyMemoIndex exposes.
     */
    public AgencyMemoIndex() {
    }

    public AgencyMemoIndex(String uid) {
        super(uid);
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public AgencyMemoType getType() {
        return type;
    }

    public void setType(AgencyMemoType value) {
        type = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public Date getAcceptDate() {
        return acceptDate;
    }

    public void setAcceptDate(Date value) {
        acceptDate = value;
    }

    public Date getSourceReportDate() {
        return sourceReportDate;
    }

    public void setSourceReportDate(Date value) {
        sourceReportDate = value;
    }

    public Date getTargetReportDate() {
        return targetReportDate;
    }

    public void setTargetReportDate(Date value) {
        targetReportDate = value;
    }

    public BigDecimal getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(BigDecimal value) {
        equivalentAmount = value;
    }
}
