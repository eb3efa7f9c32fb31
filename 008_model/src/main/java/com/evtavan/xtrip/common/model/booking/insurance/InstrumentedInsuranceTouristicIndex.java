/*
 * Records each read of an insurance touristic index property before returning it. Every overridden
 * getter first reports to IndexUsageHandler.get().statRetrieving, passing the base class's
 * qualified name and a property name, and then returns the inherited getter's value unchanged. The
 * class holds no state of its own: the uid goes straight to the base constructor, and every value
 * comes from the superclass. Code written against the base type gets these reports without change,
 * as long as it is handed an instance of this subclass.
 */
package com.evtavan.xtrip.common.model.booking.insurance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankTypeReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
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
 * Extends the index class instead of wrapping it. Because of that, callers that only know
 * InsuranceTouristicIndex still call these overrides through normal dynamic dispatch. Getters the
 * base class has that are not overridden here are served without any report.
 */
public class InstrumentedInsuranceTouristicIndex extends InsuranceTouristicIndex {

    /**
     * Fixes the serialization version explicitly. Serialized instances then stay readable as long
     * as the class is compatible, instead of failing on a version computed by the JVM from the
     * class shape.
     */
    private static final long serialVersionUID = 1889972699563658461L;

    /**
     * Adds nothing to construction. The uid is handed to the base constructor, and this class has
     * no fields of its own to set up.
     */
    public InstrumentedInsuranceTouristicIndex(String uid) {
        super(uid);
    }

    /**
     * The report comes before the inherited read. If the base getter throws, the access has still
     * been reported once, and the exception reaches the caller unchanged.
     */
    @Override
    public String getBookingNumber() {
        // The first argument is the base class's qualified name, not this subclass's. Reports from
        // this class are therefore grouped under InsuranceTouristicIndex, the same key other code
        // reporting on that type would use.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "bookingNumber");
        return super.getBookingNumber();
    }

    /**
     * This override adds no copy of its own. The Date goes back as the base getter returns it, and
     * a null passes through in the same way.
     */
    @Override
    public Date getCancellationDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "cancellationDate");
        return super.getCancellationDate();
    }

    @Override
    public String getSystemNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "systemNumber");
        return super.getSystemNumber();
    }

    /**
     * The property literal is the getter name without its get prefix, with the first letter
     * lowercased, so getTicketType reports "ticketType". A new override should follow the same
     * pattern so its reports line up with the others.
     */
    @Override
    public TicketType getTicketType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "ticketType");
        return super.getTicketType();
    }

    /**
     * Reports under "recordLocator". Calling getRecordLocators further down reports under its own
     * key, "recordLocators", so the single locator and the list are counted apart.
     */
    @Override
    public String getRecordLocator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "recordLocator");
        return super.getRecordLocator();
    }

    /**
     * If the base getDisplayedRecordLocator calls getRecordLocator on this object, Java dispatches
     * that inner call to the override above. One outer call would then produce two reports,
     * "displayedRecordLocator" and "recordLocator". The same holds wherever one base getter calls
     * another overridden one.
     */
    @Override
    public String getDisplayedRecordLocator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "displayedRecordLocator");
        return super.getDisplayedRecordLocator();
    }

    /**
     * Reports under "gdsName". The getRulesGdsName override below uses "rulesGdsName", so the two
     * GDS name reads are told apart in the reports.
     */
    @Override
    public GdsName getGdsName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "gdsName");
        return super.getGdsName();
    }

    @Override
    public GdsName getRulesGdsName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "rulesGdsName");
        return super.getRulesGdsName();
    }

    /**
     * The ProductStatus value is not looked at here. Reporting happens whatever the status is,
     * including null.
     */
    @Override
    public ProductStatus getStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "status");
        return super.getStatus();
    }

    @Override
    public String getPolicyHolderName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "policyHolderName");
        return super.getPolicyHolderName();
    }

    @Override
    public Date getIssueDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "issueDate");
        return super.getIssueDate();
    }

    @Override
    public Date getStartDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "startDate");
        return super.getStartDate();
    }

    @Override
    public Date getEndDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "endDate");
        return super.getEndDate();
    }

    @Override
    public String getCountryName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "countryName");
        return super.getCountryName();
    }

    /**
     * Reference-typed getters such as this one return the EntityReference object itself. Anything
     * read from that reference afterwards belongs to EntityReference and is not reported here.
     */
    @Override
    public EntityReference<SalesPoint> getSalesPoint() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "salesPoint");
        return super.getSalesPoint();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "agency");
        return super.getAgency();
    }

    @Override
    public EntityReference<Person> getAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "agent");
        return super.getAgent();
    }

    @Override
    public EntityReference<Person> getSellAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "sellAgent");
        return super.getSellAgent();
    }

    @Override
    public EntityReference<Organization> getSubagency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "subagency");
        return super.getSubagency();
    }

    @Override
    public EntityReference<Organization> getBlankOwner() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "blankOwner");
        return super.getBlankOwner();
    }

    @Override
    public String getScn() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "scn");
        return super.getScn();
    }

    /**
     * Returns a boxed Boolean exactly as the base gives it. A caller that unboxes with if
     * (getChecked()) gets a NullPointerException when the value is null, after the report has
     * already been made.
     */
    @Override
    public Boolean getChecked() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "checked");
        return super.getChecked();
    }

    @Override
    public Boolean getCompleted() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "completed");
        return super.getCompleted();
    }

    @Override
    public Boolean getHasOtherErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "hasOtherErrors");
        return super.getHasOtherErrors();
    }

    @Override
    public Boolean getEticket() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "eticket");
        return super.getEticket();
    }

    @Override
    public String getRelatedTicketNo() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "relatedTicketNo");
        return super.getRelatedTicketNo();
    }

    @Override
    public BlankTypeReference getBlankType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "blankType");
        return super.getBlankType();
    }

    @Override
    public Boolean getHasStockControlErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "hasStockControlErrors");
        return super.getHasStockControlErrors();
    }

    @Override
    public Boolean getHasErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "hasErrors");
        return super.getHasErrors();
    }

    @Override
    public Boolean getHasRulesErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "hasRulesErrors");
        return super.getHasRulesErrors();
    }

    /**
     * The sum's value and its currency are separate properties with separate keys. Code that reads
     * both, for example to show "1000 EUR", causes two reports: "insuranceSumValue" and
     * "insuranceSumCurrency".
     */
    @Override
    public BigDecimal getInsuranceSumValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "insuranceSumValue");
        return super.getInsuranceSumValue();
    }

    @Override
    public String getInsuranceSumCurrency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "insuranceSumCurrency");
        return super.getInsuranceSumCurrency();
    }

    @Override
    public BigDecimal getEquivalentSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "equivalentSum");
        return super.getEquivalentSum();
    }

    /**
     * The rate getters return boxed Doubles and the matching value getters return BigDecimals.
     * This override and its neighbours do no arithmetic or rounding; they only report and pass the
     * base value through.
     */
    @Override
    public Double getVendorCommissionRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "vendorCommissionRate");
        return super.getVendorCommissionRate();
    }

    @Override
    public Double getSubagencyCommissionRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "subagencyCommissionRate");
        return super.getSubagencyCommissionRate();
    }

    @Override
    public Double getClientCommissionRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "clientCommissionRate");
        return super.getClientCommissionRate();
    }

    @Override
    public BigDecimal getVendorCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "vendorCommissionValue");
        return super.getVendorCommissionValue();
    }

    @Override
    public BigDecimal getSubagencyCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "subagencyCommissionValue");
        return super.getSubagencyCommissionValue();
    }

    @Override
    public BigDecimal getClientCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "clientCommissionValue");
        return super.getClientCommissionValue();
    }

    @Override
    public Double getVendorFeeRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "vendorFeeRate");
        return super.getVendorFeeRate();
    }

    @Override
    public Double getSubagencyFeeRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "subagencyFeeRate");
        return super.getSubagencyFeeRate();
    }

    @Override
    public Double getClientFeeRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "clientFeeRate");
        return super.getClientFeeRate();
    }

    @Override
    public BigDecimal getVendorFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "vendorFeeValue");
        return super.getVendorFeeValue();
    }

    @Override
    public BigDecimal getSubagencyFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "subagencyFeeValue");
        return super.getSubagencyFeeValue();
    }

    @Override
    public BigDecimal getClientFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "clientFeeValue");
        return super.getClientFeeValue();
    }

    /**
     * The bonus getters alternate rate and value for the vendor, the subagency and the client.
     * Each keeps its own key, so six bonus properties produce six distinct report names.
     */
    @Override
    public Double getVendorBonusRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "vendorBonusRate");
        return super.getVendorBonusRate();
    }

    @Override
    public BigDecimal getVendorBonusValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "vendorBonusValue");
        return super.getVendorBonusValue();
    }

    @Override
    public Double getSubagencyBonusRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "subagencyBonusRate");
        return super.getSubagencyBonusRate();
    }

    @Override
    public BigDecimal getSubagencyBonusValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "subagencyBonusValue");
        return super.getSubagencyBonusValue();
    }

    @Override
    public Double getClientBonusRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "clientBonusRate");
        return super.getClientBonusRate();
    }

    @Override
    public BigDecimal getClientBonusValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "clientBonusValue");
        return super.getClientBonusValue();
    }

    /**
     * The client reference is reported under "client". The accounting code, the payment date and
     * the FOP agent that follow are reported on their own and are not implied by this read.
     */
    @Override
    public EntityReference<Organization> getClient() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "client");
        return super.getClient();
    }

    @Override
    public String getClientAccountingCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "clientAccountingCode");
        return super.getClientAccountingCode();
    }

    @Override
    public Date getDateOfClientPayment() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "dateOfClientPayment");
        return super.getDateOfClientPayment();
    }

    @Override
    public Date getDateOfVendorPayment() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "dateOfVendorPayment");
        return super.getDateOfVendorPayment();
    }

    @Override
    public EntityReference<Organization> getSupplier() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "supplier");
        return super.getSupplier();
    }

    @Override
    public EntityReference<Person> getClientFopAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "clientFopAgent");
        return super.getClientFopAgent();
    }

    /**
     * A boxed flag, reported under "hasClientDebt". Null passes through as for the other Boolean
     * getters here.
     */
    @Override
    public Boolean getHasClientDebt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "hasClientDebt");
        return super.getHasClientDebt();
    }

    @Override
    public BigDecimal getVendorFopAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "vendorFopAmount");
        return super.getVendorFopAmount();
    }

    @Override
    public BigDecimal getClientFopAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "clientFopAmount");
        return super.getClientFopAmount();
    }

    @Override
    public Boolean getHasNotes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "hasNotes");
        return super.getHasNotes();
    }

    @Override
    public EntityReference<Holding> getHolding() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "holding");
        return super.getHolding();
    }

    @Override
    public EntityReference<Branch> getBranch() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "branch");
        return super.getBranch();
    }

    @Override
    public Boolean getInFinanceDocuments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "inFinanceDocuments");
        return super.getInFinanceDocuments();
    }

    @Override
    public Boolean getInDelivery() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "inDelivery");
        return super.getInDelivery();
    }

    @Override
    public Boolean getForcedRefund() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "forcedRefund");
        return super.getForcedRefund();
    }

    /**
     * The three agent penalty getters, for product, commissions and fees, each report separately.
     * A total built from all three therefore leaves three reports.
     */
    @Override
    public BigDecimal getAgentPenaltyForProduct() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "agentPenaltyForProduct");
        return super.getAgentPenaltyForProduct();
    }

    @Override
    public BigDecimal getAgentPenaltyForCommissions() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "agentPenaltyForCommissions");
        return super.getAgentPenaltyForCommissions();
    }

    @Override
    public BigDecimal getAgentPenaltyForFees() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "agentPenaltyForFees");
        return super.getAgentPenaltyForFees();
    }

    /**
     * The cost center has a scalar form, local and English variants, and list forms of all three
     * further down. That gives six keys, so each variant can be reported without the others.
     */
    @Override
    public String getCostCenter() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "costCenter");
        return super.getCostCenter();
    }

    @Override
    public String getCostCenterLocalValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "costCenterLocalValue");
        return super.getCostCenterLocalValue();
    }

    @Override
    public String getCostCenterEnglishValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "costCenterEnglishValue");
        return super.getCostCenterEnglishValue();
    }

    /**
     * ProductType comes from the commission package. The report key is simply
     * "relatedProductType"; the value is not inspected.
     */
    @Override
    public ProductType getRelatedProductType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "relatedProductType");
        return super.getRelatedProductType();
    }

    @Override
    public String getComments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "comments");
        return super.getComments();
    }

    /**
     * Only the getter call is reported. Iterating, reading elements or changing the returned list
     * afterwards goes through the List directly and is not reported.
     */
    @Override
    public List<String> getRecordLocators() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "recordLocators");
        return super.getRecordLocators();
    }

    @Override
    public List<GdsName> getGdsNames() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "gdsNames");
        return super.getGdsNames();
    }

    @Override
    public List<String> getTravellersNames() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "travellersNames");
        return super.getTravellersNames();
    }

    /**
     * The four client and subagent FOP type lists and the vendor list each report under their own
     * key. "clientFopTypes" and "clientFeesFopTypes" differ only by the word Fees, which keeps
     * payment lists and fee-payment lists apart.
     */
    @Override
    public List<PaymentType> getClientFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "clientFopTypes");
        return super.getClientFopTypes();
    }

    @Override
    public List<PaymentType> getClientFeesFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "clientFeesFopTypes");
        return super.getClientFeesFopTypes();
    }

    @Override
    public List<PaymentType> getSubagentFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "subagentFopTypes");
        return super.getSubagentFopTypes();
    }

    @Override
    public List<PaymentType> getSubagentFeesFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "subagentFeesFopTypes");
        return super.getSubagentFeesFopTypes();
    }

    @Override
    public List<PaymentType> getVendorFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "vendorFopTypes");
        return super.getVendorFopTypes();
    }

    /**
     * The cost center list getters mirror the scalar getters above, with "List" added to the key.
     * A caller needing both the scalar and the list form causes two separate reports.
     */
    @Override
    public List<String> getCostCenterList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "costCenterList");
        return super.getCostCenterList();
    }

    @Override
    public List<String> getCostCenterLocalValueList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "costCenterLocalValueList");
        return super.getCostCenterLocalValueList();
    }

    /**
     * Reports under "costCenterEnglishValueList" and returns the base list reference as is, like
     * the other list getters in this class.
     */
    @Override
    public List<String> getCostCenterEnglishValueList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex", "costCenterEnglishValueList");
        return super.getCostCenterEnglishValueList();
    }
}
