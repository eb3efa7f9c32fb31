/*
 * Flat, searchable summary of one agency memo product, typed as an EntityIndex over BookingFile.
 * It holds identifying numbers, the organizations involved, key dates, review flags, three
 * equivalent totals and cost-center data. It is plain state with a getter and setter per field and
 * no serialization of its own. The nested Property enum names each field as a constant, and
 * InstrumentedAgencyMemoProductIndex overrides every getter to report those same names when read.
 * A field added here therefore needs a constant and an instrumented getter as well.
 */
package com.evtavan.xtrip.common.model.booking.agencymemo;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.TicketType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AgencyMemoProductIndex extends EntityIndex<BookingFile> {

    private static final long serialVersionUID = -1750809747606092559L;

    /**
     * Each constant spells a field name exactly, 27 in all and in declaration order, so code can
     * name a property without a string literal. Renaming a field without renaming its constant
     * breaks that match.
     */
    public enum Property {
        ticketType, bookingNumber, blankOwner, supplier, agency, airlineCode, systemNumber, type, issueDate, acceptDate, sourceReportDate, targetReportDate, checked, completed, includeToReport, hasOtherErrors, hasErrors, vendorEquivalentAmount, subagentEquivalentAmount, clientEquivalentAmount, costCenter, costCenterLocalValue, costCenterEnglishValue, comments, costCenterList, costCenterLocalValueList, costCenterEnglishValueList
    }
    private TicketType ticketType;
    private String bookingNumber;
    /**
     * This is a raw EntityReference with no type argument, unlike the Organization-typed
     * references in AgencyMemoProductItemGroupIndex, so callers get no compile-time check on what
     * it points to.
     */
    private EntityReference blankOwner;
    private EntityReference supplier;
    private EntityReference agency;
    private String airlineCode;
    private String systemNumber;
    /**
     * Holds the memo kind as an AgencyMemoProductType. In the item group index, the field of the
     * same name holds an entry category instead.
     */
    private AgencyMemoProductType type;
    private Date issueDate;
    private Date acceptDate;
    private Date sourceReportDate;
    private Date targetReportDate;
    /**
     * The flags default to false on a new index, so a flag that was never set cannot be told apart
     * from one that was explicitly cleared.
     */
    private boolean checked;
    private boolean completed;
    private boolean includeToReport;
    private boolean hasOtherErrors;
    private boolean hasErrors;
    /**
     * The three equivalent totals start as null, not zero, so any sum over them must handle a
     * missing value.
     */
    private BigDecimal vendorEquivalentAmount;
    private BigDecimal subagentEquivalentAmount;
    private BigDecimal clientEquivalentAmount;
    /**
     * Holds a single cost center plus its local and English labels, alongside the list forms
     * below. Nothing in this class keeps the single values and the list forms in step.
     */
    private String costCenter;
    private String costCenterLocalValue;
    private String costCenterEnglishValue;
    private String comments;
    /**
     * The lists start empty, so a fresh index returns an empty list rather than null unless a
     * setter later passes null.
     */
    private List<String> costCenterList = new ArrayList<>();
    private List<String> costCenterLocalValueList = new ArrayList<>();
    private List<String> costCenterEnglishValueList = new ArrayList<>();

    /**
     * The no-arg constructor leaves the uid to the base class default, while the instrumented
     * subclass offers only the uid form.
     */
    public AgencyMemoProductIndex() {
    }

    public AgencyMemoProductIndex(String uid) {
        super(uid);
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public void setBookingNumber(String value) {
        bookingNumber = value;
    }

    public EntityReference getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference value) {
        blankOwner = value;
    }

    public EntityReference getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference value) {
        supplier = value;
    }

    public EntityReference getAgency() {
        return agency;
    }

    public void setAgency(EntityReference value) {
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

    public AgencyMemoProductType getType() {
        return type;
    }

    public void setType(AgencyMemoProductType value) {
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean value) {
        checked = value;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean value) {
        completed = value;
    }

    public boolean isIncludeToReport() {
        return includeToReport;
    }

    public void setIncludeToReport(boolean value) {
        includeToReport = value;
    }

    public boolean isHasOtherErrors() {
        return hasOtherErrors;
    }

    public void setHasOtherErrors(boolean value) {
        hasOtherErrors = value;
    }

    public boolean isHasErrors() {
        return hasErrors;
    }

    public void setHasErrors(boolean value) {
        hasErrors = value;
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

    public String getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(String value) {
        costCenter = value;
    }

    public String getCostCenterLocalValue() {
        return costCenterLocalValue;
    }

    public void setCostCenterLocalValue(String value) {
        costCenterLocalValue = value;
    }

    public String getCostCenterEnglishValue() {
        return costCenterEnglishValue;
    }

    public void setCostCenterEnglishValue(String value) {
        costCenterEnglishValue = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        comments = value;
    }

    /**
     * Returns the live list, so a caller adding to it changes this index directly.
     */
    public List<String> getCostCenterList() {
        return costCenterList;
    }

    /**
     * Stores the given list itself, not a copy, so later changes made by the caller show through
     * this index.
     */
    public void setCostCenterList(List<String> value) {
        costCenterList = value;
    }

    public List<String> getCostCenterLocalValueList() {
        return costCenterLocalValueList;
    }

    public void setCostCenterLocalValueList(List<String> value) {
        costCenterLocalValueList = value;
    }

    public List<String> getCostCenterEnglishValueList() {
        return costCenterEnglishValueList;
    }

    public void setCostCenterEnglishValueList(List<String> value) {
        costCenterEnglishValueList = value;
    }
}
