/*
 * Subclass of AgencyMemoProductIndex that reports reads. Each of its 27 getters first calls
 * IndexUsageHandler.get().statRetrieving with the parent's fully qualified class name and the
 * property name, then returns the parent's value unchanged. Setters are not overridden, so writes
 * go unreported. The property names are string literals matching the constants in
 * AgencyMemoProductIndex.Property, so a renamed or added field needs its string here updated by
 * hand.
 */
package com.evtavan.xtrip.common.model.booking.agencymemo;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class InstrumentedAgencyMemoProductIndex extends AgencyMemoProductIndex {

    private static final long serialVersionUID = -1233919265119587267L;

    /**
     * Only a uid constructor exists, so every instance of this class is created with an
     * identifier.
     */
    public InstrumentedAgencyMemoProductIndex(String uid) {
        super(uid);
    }

    @Override
    public TicketType getTicketType() {
        // Reports under the parent's class name rather than this subclass's, so usage is keyed to
        // AgencyMemoProductIndex. The handler is fetched anew through get on every call.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "ticketType");
        // Reporting happens before the value is read, so a read is counted even when the stored
        // value is null.
        return super.getTicketType();
    }

    @Override
    public String getBookingNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "bookingNumber");
        return super.getBookingNumber();
    }

    /**
     * Keeps the parent's raw EntityReference return type, so the override signature matches
     * exactly.
     */
    @Override
    public EntityReference getBlankOwner() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "blankOwner");
        return super.getBlankOwner();
    }

    @Override
    public EntityReference getSupplier() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "supplier");
        return super.getSupplier();
    }

    @Override
    public EntityReference getAgency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "agency");
        return super.getAgency();
    }

    @Override
    public String getAirlineCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "airlineCode");
        return super.getAirlineCode();
    }

    @Override
    public String getSystemNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "systemNumber");
        return super.getSystemNumber();
    }

    @Override
    public AgencyMemoProductType getType() {
        // The string is type, matching the field that holds the memo kind here. The item group
        // index reports that same kind under agencyMemoType.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "type");
        return super.getType();
    }

    @Override
    public Date getIssueDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "issueDate");
        return super.getIssueDate();
    }

    @Override
    public Date getAcceptDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "acceptDate");
        return super.getAcceptDate();
    }

    @Override
    public Date getSourceReportDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "sourceReportDate");
        return super.getSourceReportDate();
    }

    @Override
    public Date getTargetReportDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "targetReportDate");
        return super.getTargetReportDate();
    }

    @Override
    public boolean isChecked() {
        // Boolean getters are counted the same way, once per call, so two reads of checked report
        // two retrievals.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "checked");
        return super.isChecked();
    }

    @Override
    public boolean isCompleted() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "completed");
        return super.isCompleted();
    }

    @Override
    public boolean isIncludeToReport() {
        // The string follows the field name, includeToReport, not the method name that starts with
        // is.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "includeToReport");
        return super.isIncludeToReport();
    }

    @Override
    public boolean isHasOtherErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "hasOtherErrors");
        return super.isHasOtherErrors();
    }

    @Override
    public boolean isHasErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "hasErrors");
        return super.isHasErrors();
    }

    @Override
    public BigDecimal getVendorEquivalentAmount() {
        // Amount getters report first and then return the stored BigDecimal, which may be null if
        // it was never set.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "vendorEquivalentAmount");
        return super.getVendorEquivalentAmount();
    }

    @Override
    public BigDecimal getSubagentEquivalentAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "subagentEquivalentAmount");
        return super.getSubagentEquivalentAmount();
    }

    @Override
    public BigDecimal getClientEquivalentAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "clientEquivalentAmount");
        return super.getClientEquivalentAmount();
    }

    @Override
    public String getCostCenter() {
        // The single value and the list form are reported under separate names, costCenter and
        // costCenterList, so their usage is counted apart.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "costCenter");
        return super.getCostCenter();
    }

    @Override
    public String getCostCenterLocalValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "costCenterLocalValue");
        return super.getCostCenterLocalValue();
    }

    @Override
    public String getCostCenterEnglishValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "costCenterEnglishValue");
        return super.getCostCenterEnglishValue();
    }

    @Override
    public String getComments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "comments");
        return super.getComments();
    }

    @Override
    public List<String> getCostCenterList() {
        // Only the call to this getter is counted. Later reads or changes through the returned
        // live list are not reported.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "costCenterList");
        return super.getCostCenterList();
    }

    @Override
    public List<String> getCostCenterLocalValueList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "costCenterLocalValueList");
        return super.getCostCenterLocalValueList();
    }

    @Override
    public List<String> getCostCenterEnglishValueList() {
        // This is the last override: every getter of the parent has a matching counted version
        // here, 27 in all.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex", "costCenterEnglishValueList");
        return super.getCostCenterEnglishValueList();
    }
}
