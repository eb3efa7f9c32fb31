/*
 * Searchable summary of one item group of an agency memo product, as an EntityIndex over
 * BookingFile. It holds the organizations involved, airline and system numbers, dates, the memo
 * kind, the entry category and three equivalent totals. Like AgencyMemoProductIndex, it is plain
 * state with paired getters and setters and a Property enum naming each field. An instrumented
 * subclass reports reads under those same names.
 */
package com.evtavan.xtrip.common.model.booking.agencymemo;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.profile.Organization;
import java.math.BigDecimal;
import java.util.Date;

public class AgencyMemoProductItemGroupIndex extends EntityIndex<BookingFile> {

    private static final long serialVersionUID = -583419439031353276L;

    /**
     * There are fourteen constants, one per field with identical spelling, and the instrumented
     * subclass repeats them as string literals. A field, its constant and its string must be
     * renamed together.
     */
    public enum Property {
        blankOwner, supplier, agency, airlineCode, systemNumber, agencyMemoType, issueDate, acceptDate, sourceReportDate, targetReportDate, type, vendorEquivalentAmount, subagentEquivalentAmount, clientEquivalentAmount
    }
    /**
     * These references are typed to Organization, whereas AgencyMemoProductIndex uses raw
     * references for the same three roles.
     */
    private EntityReference<Organization> blankOwner;
    private EntityReference<Organization> supplier;
    private EntityReference<Organization> agency;
    private String airlineCode;
    private String systemNumber;
    /**
     * The memo kind lives under agencyMemoType because the type field below holds the entry
     * category. In AgencyMemoProductIndex the name type carries the memo kind, so the same
     * property name means different things across the two indexes.
     */
    private AgencyMemoProductType agencyMemoType;
    private Date issueDate;
    private Date acceptDate;
    private Date sourceReportDate;
    private Date targetReportDate;
    private AgencyMemoProductEntryType type;
    /**
     * The totals stay null until set, and nothing in this class derives them from entries.
     */
    private BigDecimal vendorEquivalentAmount;
    private BigDecimal subagentEquivalentAmount;
    private BigDecimal clientEquivalentAmount;

    /**
     * The default constructor leaves the uid to the base class, while the instrumented subclass
     * has only the uid form.
     */
    public AgencyMemoProductItemGroupIndex() {
    }

    public AgencyMemoProductItemGroupIndex(String uid) {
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

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String value) {
        airlineCode = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public AgencyMemoProductType getAgencyMemoType() {
        return agencyMemoType;
    }

    public void setAgencyMemoType(AgencyMemoProductType value) {
        agencyMemoType = value;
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

    public AgencyMemoProductEntryType getType() {
        return type;
    }

    public void setType(AgencyMemoProductEntryType value) {
        type = value;
    }

    public BigDecimal getVendorEquivalentAmount() {
        return vendorEquivalentAmount;
    }

    public void setVendorEquivalentAmount(BigDecimal value) {
        vendorEquivalentAmount = value;
    }

    public BigDecimal getSubagentEquivalentAmount() {
        return subagentEquivalentAmount;
    }

    public void setSubagentEquivalentAmount(BigDecimal value) {
        subagentEquivalentAmount = value;
    }

    public BigDecimal getClientEquivalentAmount() {
        return clientEquivalentAmount;
    }

    public void setClientEquivalentAmount(BigDecimal value) {
        clientEquivalentAmount = value;
    }
}
