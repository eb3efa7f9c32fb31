/*
 * Adds usage counting to UniversalProductIndex: each overridden getter calls
 * IndexUsageHandler.get().statRetrieving with the base class's fully qualified name and the
 * property's key, then returns the inherited getter's result unchanged. Control passes to the
 * handler first and to the base class second. Setters, and any getter not overridden here, are
 * inherited as they are and make no report from this class. The class name reported is the base
 * class, not this subclass, so counts land under UniversalProductIndex.
 */
package com.evtavan.xtrip.common.model.booking.misc;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankTypeReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Declares no fields of its own, so every value its getters return is held and computed by
 * UniversalProductIndex; this class adds only the counting.
 */
public class InstrumentedUniversalProductIndex extends UniversalProductIndex {

    private static final long serialVersionUID = -2159253426790461967L;

    /**
     * Sole constructor; it hands uid unchanged to the base class, so creating an instance makes no
     * report and identity rules are the base class's.
     */
    public InstrumentedUniversalProductIndex(String uid) {
        super(uid);
    }

    /**
     * Every override below shares this shape. Because the report comes before the super call, a
     * read is counted even when the inherited getter then throws.
     */
    @Override
    public String getBookingNumber() {
        // The class string is a literal, not derived from the type, so it would not follow a
        // rename of the base class; the key bookingNumber is the getter name without its get
        // prefix.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "bookingNumber");
        // If statRetrieving throws, the exception propagates and this line is never reached, so a
        // failing handler also blocks the read itself.
        return super.getBookingNumber();
    }

    @Override
    public EntityReference<UniversalProductDescription> getDescription() {
        // IndexUsageHandler.get() is called anew on each read, so the report goes to whichever
        // handler get() returns at that moment; nothing is cached in this object.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "description");
        // Only the fetch of the reference is counted; anything the caller later does with the
        // returned EntityReference falls outside this count.
        return super.getDescription();
    }

    @Override
    public boolean isForcedRefund() {
        // For boolean getters the is prefix is dropped as well: isForcedRefund reports the key
        // forcedRefund.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "forcedRefund");
        return super.isForcedRefund();
    }

    @Override
    public String getRecordLocator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "recordLocator");
        return super.getRecordLocator();
    }

    @Override
    public String getDisplayedRecordLocator() {
        // Counted apart from getRecordLocator: a caller reading both makes two statRetrieving
        // calls, one with the key recordLocator and one with displayedRecordLocator.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "displayedRecordLocator");
        return super.getDisplayedRecordLocator();
    }

    @Override
    public GdsName getGdsName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "gdsName");
        return super.getGdsName();
    }

    @Override
    public GdsName getRulesGdsName() {
        // rulesGdsName has its own key, so reads of it and reads of getGdsName can be told apart
        // in the usage data.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "rulesGdsName");
        return super.getRulesGdsName();
    }

    @Override
    public String getTicketNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "ticketNumber");
        return super.getTicketNumber();
    }

    /**
     * If the base class's own methods call getStatus, or any other getter overridden here, through
     * this, Java dispatches to these overrides, so such internal reads are counted too.
     */
    @Override
    public ProductStatus getStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "status");
        return super.getStatus();
    }

    @Override
    public Date getIssueDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "issueDate");
        return super.getIssueDate();
    }

    @Override
    public Date getTravelDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "travelDate");
        return super.getTravelDate();
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint() {
        // Reference-typed properties are reported by field key alone; the type of the referenced
        // entity plays no part in the key string.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "salesPoint");
        return super.getSalesPoint();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        // agency, subagency, blankOwner, client and supplier all return
        // EntityReference<Organization>, yet each reports a distinct key, so uses of each role
        // stay separate.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "agency");
        return super.getAgency();
    }

    @Override
    public EntityReference<Person> getAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "agent");
        return super.getAgent();
    }

    /**
     * sellAgent and agent both return EntityReference<Person> but report different keys, so it
     * stays visible which of the two a caller uses.
     */
    @Override
    public EntityReference<Person> getSellAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "sellAgent");
        return super.getSellAgent();
    }

    @Override
    public EntityReference<Organization> getSubagency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "subagency");
        return super.getSubagency();
    }

    @Override
    public EntityReference<Organization> getBlankOwner() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "blankOwner");
        return super.getBlankOwner();
    }

    @Override
    public String getScn() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "scn");
        return super.getScn();
    }

    @Override
    public String getRouteLine() {
        // routeLine and serviceDetailsLine are String properties counted like the rest; the report
        // says nothing about whether the string is null or empty.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "routeLine");
        return super.getRouteLine();
    }

    @Override
    public String getServiceDetailsLine() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "serviceDetailsLine");
        return super.getServiceDetailsLine();
    }

    @Override
    public boolean isChecked() {
        // isChecked returns a primitive, so the inherited result cannot be null, and the read is
        // reported whatever its value is.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "checked");
        return super.isChecked();
    }

    @Override
    public boolean isCompleted() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "completed");
        return super.isCompleted();
    }

    @Override
    public boolean isHasOtherErrors() {
        // Only the leading is is removed, so isHasOtherErrors reports hasOtherErrors with its Has
        // kept; the other isHas getters follow the same rule.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "hasOtherErrors");
        return super.isHasOtherErrors();
    }

    @Override
    public boolean isEticket() {
        // The key eticket is the getter name after is, with its first letter lowered.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "eticket");
        return super.isEticket();
    }

    @Override
    public BigDecimal getPenalty() {
        // penalty is a separate key from the three agentPenalty keys further down, so a caller
        // reading all four makes four distinct reports.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "penalty");
        return super.getPenalty();
    }

    @Override
    public BigDecimal getEquivalentFare() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "equivalentFare");
        return super.getEquivalentFare();
    }

    @Override
    public BlankTypeReference getBlankType() {
        // blankType returns a BlankTypeReference rather than an EntityReference, but it is counted
        // the same way under its own key.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "blankType");
        return super.getBlankType();
    }

    @Override
    public boolean isHasStockControlErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "hasStockControlErrors");
        return super.isHasStockControlErrors();
    }

    @Override
    public boolean isHasErrors() {
        // hasErrors, hasRulesErrors, hasStockControlErrors and hasOtherErrors are four separate
        // keys, so checking all four on one index makes four reports.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "hasErrors");
        return super.isHasErrors();
    }

    @Override
    public boolean isHasRulesErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "hasRulesErrors");
        return super.isHasRulesErrors();
    }

    @Override
    public TicketType getTicketType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "ticketType");
        return super.getTicketType();
    }

    @Override
    public BigDecimal getTotalSum() {
        // totalSum and totalVat are separate keys, so a read of the total does not count as a read
        // of the VAT.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "totalSum");
        return super.getTotalSum();
    }

    @Override
    public Double getVendorCommissionRate() {
        // Rate getters return Double, so a null rate can come back; it is passed through as it is,
        // after the read has already been reported.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "vendorCommissionRate");
        return super.getVendorCommissionRate();
    }

    @Override
    public Double getSubagencyCommissionRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "subagencyCommissionRate");
        return super.getSubagencyCommissionRate();
    }

    @Override
    public Double getClientCommissionRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "clientCommissionRate");
        return super.getClientCommissionRate();
    }

    @Override
    public BigDecimal getVendorCommissionValue() {
        // Each party's rate and value are separate keys: reading vendorCommissionRate and then
        // vendorCommissionValue makes two calls, one per key.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "vendorCommissionValue");
        return super.getVendorCommissionValue();
    }

    @Override
    public BigDecimal getSubagencyCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "subagencyCommissionValue");
        return super.getSubagencyCommissionValue();
    }

    @Override
    public BigDecimal getClientCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "clientCommissionValue");
        return super.getClientCommissionValue();
    }

    @Override
    public Double getVendorFeeRate() {
        // Fee getters mirror the commission ones across vendor, subagency and client, giving six
        // keys in this group: three rates and three values.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "vendorFeeRate");
        return super.getVendorFeeRate();
    }

    @Override
    public Double getSubagencyFeeRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "subagencyFeeRate");
        return super.getSubagencyFeeRate();
    }

    @Override
    public Double getClientFeeRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "clientFeeRate");
        return super.getClientFeeRate();
    }

    @Override
    public BigDecimal getVendorFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "vendorFeeValue");
        return super.getVendorFeeValue();
    }

    @Override
    public BigDecimal getSubagencyFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "subagencyFeeValue");
        return super.getSubagencyFeeValue();
    }

    @Override
    public BigDecimal getClientFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "clientFeeValue");
        return super.getClientFeeValue();
    }

    @Override
    public Double getVendorBonusRate() {
        // Bonus getters give another six keys, listed here party by party with rate before value;
        // the order in the source has no effect on what is reported.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "vendorBonusRate");
        return super.getVendorBonusRate();
    }

    @Override
    public BigDecimal getVendorBonusValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "vendorBonusValue");
        return super.getVendorBonusValue();
    }

    @Override
    public Double getSubagencyBonusRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "subagencyBonusRate");
        return super.getSubagencyBonusRate();
    }

    @Override
    public BigDecimal getSubagencyBonusValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "subagencyBonusValue");
        return super.getSubagencyBonusValue();
    }

    @Override
    public Double getClientBonusRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "clientBonusRate");
        return super.getClientBonusRate();
    }

    @Override
    public BigDecimal getClientBonusValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "clientBonusValue");
        return super.getClientBonusValue();
    }

    @Override
    public EntityReference<Organization> getClient() {
        // client is the Organization reference; clientAccountingCode, clientFopAgent and the
        // client amounts each report under their own key, not under client.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "client");
        return super.getClient();
    }

    @Override
    public String getClientAccountingCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "clientAccountingCode");
        return super.getClientAccountingCode();
    }

    @Override
    public Date getDateOfClientPayment() {
        // The two payment dates report dateOfClientPayment and dateOfVendorPayment, so reads of
        // one side do not count toward the other.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "dateOfClientPayment");
        return super.getDateOfClientPayment();
    }

    @Override
    public Date getDateOfVendorPayment() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "dateOfVendorPayment");
        return super.getDateOfVendorPayment();
    }

    @Override
    public EntityReference<Organization> getSupplier() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "supplier");
        return super.getSupplier();
    }

    @Override
    public EntityReference<Person> getClientFopAgent() {
        // clientFopAgent returns an EntityReference<Person>, like agent and sellAgent, yet it has
        // its own key.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "clientFopAgent");
        return super.getClientFopAgent();
    }

    @Override
    public boolean isHasClientDebt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "hasClientDebt");
        return super.isHasClientDebt();
    }

    @Override
    public Date getCancellationDate() {
        // cancellationDate is another Date getter; the read is reported before the Date, which may
        // be null, is returned.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "cancellationDate");
        return super.getCancellationDate();
    }

    @Override
    public BigDecimal getVendorFopAmount() {
        // vendorFopAmount and clientFopAmount are BigDecimal sums; like every getter here, only
        // the call is counted, and no arithmetic is done on the value.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "vendorFopAmount");
        return super.getVendorFopAmount();
    }

    @Override
    public BigDecimal getClientFopAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "clientFopAmount");
        return super.getClientFopAmount();
    }

    @Override
    public Date getIssueDateTime() {
        // Separate from getIssueDate: issueDateTime has its own key, so reads of the two Date
        // getters are counted apart.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "issueDateTime");
        return super.getIssueDateTime();
    }

    @Override
    public BigDecimal getTotalVat() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "totalVat");
        return super.getTotalVat();
    }

    @Override
    public boolean isHasNotes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "hasNotes");
        return super.isHasNotes();
    }

    @Override
    public EntityReference<Holding> getHolding() {
        // holding and branch are further EntityReference properties counted by key; each reference
        // is returned just as super returns it.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "holding");
        return super.getHolding();
    }

    @Override
    public EntityReference<Branch> getBranch() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "branch");
        return super.getBranch();
    }

    @Override
    public boolean isInFinanceDocuments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "inFinanceDocuments");
        return super.isInFinanceDocuments();
    }

    @Override
    public boolean isInDelivery() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "inDelivery");
        return super.isInDelivery();
    }

    @Override
    public BigDecimal getAgentPenaltyForProduct() {
        // The three agentPenalty getters are split into product, commissions and fees, each with
        // its own key, so a caller summing them makes three reports.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "agentPenaltyForProduct");
        return super.getAgentPenaltyForProduct();
    }

    @Override
    public BigDecimal getAgentPenaltyForCommissions() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "agentPenaltyForCommissions");
        return super.getAgentPenaltyForCommissions();
    }

    @Override
    public BigDecimal getAgentPenaltyForFees() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "agentPenaltyForFees");
        return super.getAgentPenaltyForFees();
    }

    @Override
    public String getCostCenter() {
        // costCenter and its local and English values have both singular and list forms; the
        // singular keys here differ from the List keys further down.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "costCenter");
        return super.getCostCenter();
    }

    @Override
    public String getCostCenterLocalValue() {
        // The local and English variants are two further keys, so reading both for display makes
        // two reports.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "costCenterLocalValue");
        return super.getCostCenterLocalValue();
    }

    @Override
    public String getCostCenterEnglishValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "costCenterEnglishValue");
        return super.getCostCenterEnglishValue();
    }

    @Override
    public BigDecimal getTaxesSum() {
        // taxesSum, taxesForBlankSum and otherTaxesSum are three BigDecimal getters with three
        // keys; nothing here relates their values to each other.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "taxesSum");
        return super.getTaxesSum();
    }

    @Override
    public BigDecimal getTaxesForBlankSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "taxesForBlankSum");
        return super.getTaxesForBlankSum();
    }

    @Override
    public BigDecimal getOtherTaxesSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "otherTaxesSum");
        return super.getOtherTaxesSum();
    }

    @Override
    public String getComments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "comments");
        return super.getComments();
    }

    @Override
    public BigDecimal getTariff() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "tariff");
        return super.getTariff();
    }

    @Override
    public BigDecimal getRate() {
        // The key rate is a different string from every key ending in Rate above, such as
        // vendorFeeRate, so it is never merged with them.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "rate");
        return super.getRate();
    }

    @Override
    public List<String> getRecordLocators() {
        // List getters return the base class's list as it is, and only the getter call is counted,
        // not later reads of its elements, so iterating the list still yields one report.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "recordLocators");
        return super.getRecordLocators();
    }

    @Override
    public List<GdsName> getGdsNames() {
        // gdsNames is the list form of gdsName; the two keys differ by the trailing s, so single
        // and list reads are counted apart.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "gdsNames");
        return super.getGdsNames();
    }

    @Override
    public List<String> getTravellersNames() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "travellersNames");
        return super.getTravellersNames();
    }

    @Override
    public List<PaymentType> getClientFopTypes() {
        // Five PaymentType list getters cover client, client fees, subagent, subagent fees and
        // vendor; their keys say subagent, not subagency, matching these getter names.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "clientFopTypes");
        return super.getClientFopTypes();
    }

    @Override
    public List<PaymentType> getClientFeesFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "clientFeesFopTypes");
        return super.getClientFeesFopTypes();
    }

    @Override
    public List<PaymentType> getSubagentFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "subagentFopTypes");
        return super.getSubagentFopTypes();
    }

    @Override
    public List<PaymentType> getSubagentFeesFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "subagentFeesFopTypes");
        return super.getSubagentFeesFopTypes();
    }

    @Override
    public List<PaymentType> getVendorFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "vendorFopTypes");
        return super.getVendorFopTypes();
    }

    @Override
    public List<String> getCostCenterList() {
        // The three cost-center list getters add keys ending in List, for example costCenterList
        // beside the singular costCenter.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "costCenterList");
        return super.getCostCenterList();
    }

    @Override
    public List<String> getCostCenterLocalValueList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "costCenterLocalValueList");
        return super.getCostCenterLocalValueList();
    }

    @Override
    public List<String> getCostCenterEnglishValueList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "costCenterEnglishValueList");
        return super.getCostCenterEnglishValueList();
    }

    @Override
    public List<String> getMcoFeesNumbers() {
        // Any getter of UniversalProductIndex not overridden in this class is inherited without a
        // report; counting another property takes an override of this same shape.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", "mcoFeesNumbers");
        return super.getMcoFeesNumbers();
    }
}
