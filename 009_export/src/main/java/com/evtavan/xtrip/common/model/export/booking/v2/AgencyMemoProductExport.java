/*
 * Holds the exported state of a memo product: identifiers, owner, supplier and agency references,
 * four dates, several Boolean flags, statistics, comments and a payment code. It also holds three
 * child lists: entries, item groups and related-product groups. Scalar members can be read or
 * written through typed accessors or by name through getValue/setValue. The three lists are
 * created once per instance and can only be read by name, so callers add children through the list
 * they get back. Member ids not handled here go to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AgencyMemoProductExport extends BaseEntityExport {

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        this.uid = value;
    }

    /**
     * blankOwner and agency are ObjectReferenceExport values, while supplier is a full
     * SupplierExport, so setValue expects a different type for "supplier" than for these two.
     */
    private ObjectReferenceExport blankOwner;

    public ObjectReferenceExport getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(ObjectReferenceExport value) {
        this.blankOwner = value;
    }

    private SupplierExport supplier;

    public SupplierExport getSupplier() {
        return supplier;
    }

    public void setSupplier(SupplierExport value) {
        this.supplier = value;
    }

    private ObjectReferenceExport agency;

    public ObjectReferenceExport getAgency() {
        return agency;
    }

    public void setAgency(ObjectReferenceExport value) {
        this.agency = value;
    }

    private String airlineCode;

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String value) {
        this.airlineCode = value;
    }

    private String systemNumber;

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        this.systemNumber = value;
    }

    private ObjectReferenceExport type;

    public ObjectReferenceExport getType() {
        return type;
    }

    public void setType(ObjectReferenceExport value) {
        this.type = value;
    }

    /**
     * Each date field keeps the Date instance it was given, and its getter returns that same
     * object, so mutating a returned Date changes this export's value.
     */
    private Date issueDate;

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        this.issueDate = value;
    }

    private Date acceptDate;

    public Date getAcceptDate() {
        return acceptDate;
    }

    public void setAcceptDate(Date value) {
        this.acceptDate = value;
    }

    private Date sourceReportDate;

    public Date getSourceReportDate() {
        return sourceReportDate;
    }

    public void setSourceReportDate(Date value) {
        this.sourceReportDate = value;
    }

    private Date targetReportDate;

    public Date getTargetReportDate() {
        return targetReportDate;
    }

    public void setTargetReportDate(Date value) {
        this.targetReportDate = value;
    }

    /**
     * The flags are Boolean objects, not primitives, so each one starts as null. Unboxing an unset
     * flag, as in if (getChecked()), throws NullPointerException, so callers must tell null apart
     * from false.
     */
    private Boolean checked;

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean value) {
        this.checked = value;
    }

    private Boolean completed;

    public Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(Boolean value) {
        this.completed = value;
    }

    private Boolean includeToReport;

    public Boolean getIncludeToReport() {
        return includeToReport;
    }

    public void setIncludeToReport(Boolean value) {
        this.includeToReport = value;
    }

    /**
     * A nested StatisticalDataExport object rather than a reference, so
     * getValue("statisticalData") returns that whole object.
     */
    private StatisticalDataExport statisticalData;

    public StatisticalDataExport getStatisticalData() {
        return statisticalData;
    }

    public void setStatisticalData(StatisticalDataExport value) {
        this.statisticalData = value;
    }

    private String comments;

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        this.comments = value;
    }

    private String paymentCode;

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String value) {
        this.paymentCode = value;
    }

    private Boolean modified;

    public Boolean getModified() {
        return modified;
    }

    public void setModified(Boolean value) {
        this.modified = value;
    }

    /**
     * The field is final and has no setter, so the list reference never changes after
     * construction. Children are added to the list that getEntries returns, and
     * getValue("entries") returns that same list object.
     */
    private final List<AgencyMemoProductEntryExport> entries;

    public List<AgencyMemoProductEntryExport> getEntries() {
        return entries;
    }

    /**
     * Item groups and related-product groups each hold their own entries lists of the same entry
     * type. Entries can therefore sit directly on the product or inside a group of either kind.
     */
    private final List<AgencyMemoProductItemGroupExport> itemGroups;

    public List<AgencyMemoProductItemGroupExport> getItemGroups() {
        return itemGroups;
    }

    private final List<AgencyMemoProductRelatedProductGroupExport> relatedProductGroups;

    public List<AgencyMemoProductRelatedProductGroupExport> getRelatedProductGroups() {
        return relatedProductGroups;
    }

    {
        // An instance initializer runs before any constructor body, which lets the final lists be
        // assigned here. Every instance starts with three empty, non-null lists, so these getters
        // never return null.
        entries = new ArrayList<>();
        itemGroups = new ArrayList<>();
        relatedProductGroups = new ArrayList<>();
    }

    @Override
    public Object getValue(String memberId) {
        // Returns the field named by memberId. For example, getValue("issueDate") yields the same
        // Date object as getIssueDate().
        if ("uid".equals(memberId)) return uid;
        if ("blankOwner".equals(memberId)) return blankOwner;
        if ("supplier".equals(memberId)) return supplier;
        if ("agency".equals(memberId)) return agency;
        if ("airlineCode".equals(memberId)) return airlineCode;
        if ("systemNumber".equals(memberId)) return systemNumber;
        if ("type".equals(memberId)) return type;
        if ("issueDate".equals(memberId)) return issueDate;
        if ("acceptDate".equals(memberId)) return acceptDate;
        if ("sourceReportDate".equals(memberId)) return sourceReportDate;
        if ("targetReportDate".equals(memberId)) return targetReportDate;
        if ("checked".equals(memberId)) return checked;
        if ("completed".equals(memberId)) return completed;
        if ("includeToReport".equals(memberId)) return includeToReport;
        if ("statisticalData".equals(memberId)) return statisticalData;
        if ("comments".equals(memberId)) return comments;
        if ("paymentCode".equals(memberId)) return paymentCode;
        if ("modified".equals(memberId)) return modified;
        // The three list ids return the live list, so a caller that adds to the returned object
        // changes this export directly.
        if ("entries".equals(memberId)) return entries;
        if ("itemGroups".equals(memberId)) return itemGroups;
        if ("relatedProductGroups".equals(memberId)) return relatedProductGroups;
        // Any id not listed above, including ids that only the base class knows, is resolved by
        // BaseEntityExport.
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        // Only scalar members have branches here. "entries", "itemGroups" and
        // "relatedProductGroups" have none, so setting them by name goes to BaseEntityExport, and
        // their contents change only through the lists themselves.
        if ("uid".equals(memberId)) uid = (String) value;
        else if ("blankOwner".equals(memberId)) blankOwner = (ObjectReferenceExport) value;
        else if ("supplier".equals(memberId)) supplier = (SupplierExport) value;
        else if ("agency".equals(memberId)) agency = (ObjectReferenceExport) value;
        else if ("airlineCode".equals(memberId)) airlineCode = (String) value;
        else if ("systemNumber".equals(memberId)) systemNumber = (String) value;
        else if ("type".equals(memberId)) type = (ObjectReferenceExport) value;
        else if ("issueDate".equals(memberId)) issueDate = (Date) value;
        else if ("acceptDate".equals(memberId)) acceptDate = (Date) value;
        else if ("sourceReportDate".equals(memberId)) sourceReportDate = (Date) value;
        else if ("targetReportDate".equals(memberId)) targetReportDate = (Date) value;
        else if ("checked".equals(memberId)) checked = (Boolean) value;
        else if ("completed".equals(memberId)) completed = (Boolean) value;
        else if ("includeToReport".equals(memberId)) includeToReport = (Boolean) value;
        else if ("statisticalData".equals(memberId)) statisticalData = (StatisticalDataExport) value;
        else if ("comments".equals(memberId)) comments = (String) value;
        else if ("paymentCode".equals(memberId)) paymentCode = (String) value;
        else if ("modified".equals(memberId)) modified = (Boolean) value;
        else super.setValue(memberId, value);
    }
}
