/*
 * Wraps RailwayProductIndex so that every property read is reported before it is served. Each
 * overridden getter first calls statRetrieving on the handler from IndexUsageHandler.get(),
 * passing the base class's full name and the property's bean name. It then returns whatever the
 * superclass getter gives, unchanged. The class adds no state and overrides no setter, so writes
 * go to the inherited code and a caller gets the same values as from a plain index.
 */
package com.evtavan.xtrip.common.model.booking.railway;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankTypeReference;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ServiceLocationType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.PrincipalReference;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.dict.railway.RailwayCarrier;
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
 * Code holding a reference typed as RailwayProductIndex still reaches these overrides through
 * dynamic dispatch, so callers need not know they have the instrumented kind for their reads to be
 * reported.
 */
public class InstrumentedRailwayProductIndex extends RailwayProductIndex {

    private static final long serialVersionUID = -1954897424051609040L;

    /**
     * Passes the uid straight to the base constructor and adds nothing, so a new instance starts
     * with exactly the state a plain index with that uid would have.
     */
    public InstrumentedRailwayProductIndex(String uid) {
        super(uid);
    }

    @Override
    public ProductType getProductType() {
        // The handler is fetched through IndexUsageHandler.get() on every read instead of being
        // kept in a field, so each call goes to whatever that method returns at that moment.
        // Because the report comes before super.getProductType(), a read is reported even when the
        // superclass getter then throws.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "productType");
        return super.getProductType();
    }

    @Override
    public String getBookingNumber() {
        // The first argument is a fixed literal naming the base class, not getClass().getName(),
        // so reads made through this subclass are keyed under RailwayProductIndex. Moving or
        // renaming the base class does not update these strings; every literal in this class would
        // need the change by hand.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "bookingNumber");
        return super.getBookingNumber();
    }

    @Override
    public String getRecordLocator() {
        // The second argument is the bean property name: the get prefix is dropped and the next
        // letter lowered, so getRecordLocator reports recordLocator. A new override should build
        // its key the same way so that it lines up with the others.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "recordLocator");
        return super.getRecordLocator();
    }

    @Override
    public GdsName getGdsName() {
        // gdsName and rulesGdsName both return a GdsName but report under separate keys, so a read
        // is attributed to the property actually asked for, not to its type.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "gdsName");
        return super.getGdsName();
    }

    @Override
    public GdsName getRulesGdsName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "rulesGdsName");
        return super.getRulesGdsName();
    }

    @Override
    public String getDisplayedRecordLocator() {
        // If the superclass builds the displayed locator by calling another overridden getter,
        // such as getRecordLocator, dispatch lands in this class and both properties are reported
        // for one outer call.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "displayedRecordLocator");
        return super.getDisplayedRecordLocator();
    }

    @Override
    public GdsName getDisplayedGdsName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "displayedGdsName");
        return super.getDisplayedGdsName();
    }

    @Override
    public String getSystemNumber() {
        // Nothing here remembers earlier reads, so calling this getter twice reports systemNumber
        // twice; any counting or deduplication is up to the handler.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "systemNumber");
        return super.getSystemNumber();
    }

    @Override
    public String getProviderSystemNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "providerSystemNumber");
        return super.getProviderSystemNumber();
    }

    @Override
    public String getEmdNumber() {
        // The value is never inspected, so a null emdNumber reaches the caller unchanged and the
        // read is still reported.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "emdNumber");
        return super.getEmdNumber();
    }

    @Override
    public ProductStatus getStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "status");
        return super.getStatus();
    }

    @Override
    public Date getIssueDate() {
        // Whatever Date the superclass returns is handed over as the same object. This layer makes
        // no copy of its own, so a caller who mutates it changes that instance.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "issueDate");
        return super.getIssueDate();
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint() {
        // Entity references are returned as the superclass gives them; reading the referenced
        // SalesPoint through the reference happens outside this getter and is not reported here.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "salesPoint");
        return super.getSalesPoint();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "agency");
        return super.getAgency();
    }

    @Override
    public EntityReference<Person> getAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "agent");
        return super.getAgent();
    }

    @Override
    public EntityReference<Person> getSellAgent() {
        // agent and sellAgent are separate Person references with separate keys, so reports show
        // which of the two a caller read.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "sellAgent");
        return super.getSellAgent();
    }

    @Override
    public EntityReference<Organization> getSubagency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "subagency");
        return super.getSubagency();
    }

    @Override
    public EntityReference<Organization> getSupplier() {
        // supplier, provider, subagency and agency are all Organization references, yet each
        // reports its own key.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "supplier");
        return super.getSupplier();
    }

    @Override
    public EntityReference<Organization> getProvider() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "provider");
        return super.getProvider();
    }

    @Override
    public String getValidatorCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "validatorCode");
        return super.getValidatorCode();
    }

    @Override
    public EntityReference<Organization> getBlankOwner() {
        // blankOwner and blankOwnerCode report separately: reading the code does not count as
        // reading the reference, and the other way round.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "blankOwner");
        return super.getBlankOwner();
    }

    @Override
    public String getBlankOwnerCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "blankOwnerCode");
        return super.getBlankOwnerCode();
    }

    @Override
    public String getRouteLine() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "routeLine");
        return super.getRouteLine();
    }

    @Override
    public boolean isChecked() {
        // For boolean getters the is prefix is dropped instead of get, so isChecked reports
        // checked.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "checked");
        return super.isChecked();
    }

    @Override
    public boolean isCompleted() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "completed");
        return super.isCompleted();
    }

    @Override
    public boolean isEticket() {
        // Only the first letter after the prefix is lowered, giving eticket from isEticket.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "eticket");
        return super.isEticket();
    }

    @Override
    public boolean isForcedRefund() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "forcedRefund");
        return super.isForcedRefund();
    }

    @Override
    public BigDecimal getPenalty() {
        // BigDecimal is immutable, so handing back the superclass's instance gives a caller no way
        // to change the index through it.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "penalty");
        return super.getPenalty();
    }

    @Override
    public BigDecimal getEquivalentTotalFare() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "equivalentTotalFare");
        return super.getEquivalentTotalFare();
    }

    @Override
    public BigDecimal getEquivalentTotalVAT() {
        // Letters after the first keep their case, so the key is equivalentTotalVAT, not a fully
        // lowered form.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "equivalentTotalVAT");
        return super.getEquivalentTotalVAT();
    }

    @Override
    public String getEquivalentFareCurrency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "equivalentFareCurrency");
        return super.getEquivalentFareCurrency();
    }

    @Override
    public String getRelatedTicketNo() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "relatedTicketNo");
        return super.getRelatedTicketNo();
    }

    @Override
    public BlankTypeReference getBlankType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "blankType");
        return super.getBlankType();
    }

    @Override
    public boolean isHasStockControlErrors() {
        // When a getter name starts with isHas, only is is dropped, so the key keeps Has, as in
        // hasStockControlErrors.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "hasStockControlErrors");
        return super.isHasStockControlErrors();
    }

    @Override
    public boolean isHasWarnings() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "hasWarnings");
        return super.isHasWarnings();
    }

    @Override
    public boolean isHasErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "hasErrors");
        return super.isHasErrors();
    }

    @Override
    public boolean isHasRulesErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "hasRulesErrors");
        return super.isHasRulesErrors();
    }

    @Override
    public TicketType getTicketType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "ticketType");
        return super.getTicketType();
    }

    @Override
    public Double getVendorCommissionRate() {
        // Rates are boxed Double values, so the superclass may return null. The override returns
        // the object without unboxing, so no NullPointerException can arise in this method.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "vendorCommissionRate");
        return super.getVendorCommissionRate();
    }

    @Override
    public Double getSubagencyCommissionRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "subagencyCommissionRate");
        return super.getSubagencyCommissionRate();
    }

    @Override
    public Double getClientCommissionRate() {
        // Vendor, subagency and client figures come as rate and value getters for commission, fee
        // and bonus, eighteen getters in all. Each reports only its own key, so reading a rate
        // does not report the matching value.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "clientCommissionRate");
        return super.getClientCommissionRate();
    }

    @Override
    public BigDecimal getVendorCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "vendorCommissionValue");
        return super.getVendorCommissionValue();
    }

    @Override
    public BigDecimal getSubagencyCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "subagencyCommissionValue");
        return super.getSubagencyCommissionValue();
    }

    @Override
    public BigDecimal getClientCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "clientCommissionValue");
        return super.getClientCommissionValue();
    }

    @Override
    public Double getVendorFeeRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "vendorFeeRate");
        return super.getVendorFeeRate();
    }

    @Override
    public Double getSubagencyFeeRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "subagencyFeeRate");
        return super.getSubagencyFeeRate();
    }

    @Override
    public Double getClientFeeRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "clientFeeRate");
        return super.getClientFeeRate();
    }

    @Override
    public BigDecimal getVendorFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "vendorFeeValue");
        return super.getVendorFeeValue();
    }

    @Override
    public BigDecimal getSubagencyFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "subagencyFeeValue");
        return super.getSubagencyFeeValue();
    }

    @Override
    public BigDecimal getClientFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "clientFeeValue");
        return super.getClientFeeValue();
    }

    @Override
    public Double getVendorBonusRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "vendorBonusRate");
        return super.getVendorBonusRate();
    }

    @Override
    public BigDecimal getVendorBonusValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "vendorBonusValue");
        return super.getVendorBonusValue();
    }

    @Override
    public Double getSubagencyBonusRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "subagencyBonusRate");
        return super.getSubagencyBonusRate();
    }

    @Override
    public BigDecimal getSubagencyBonusValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "subagencyBonusValue");
        return super.getSubagencyBonusValue();
    }

    @Override
    public Double getClientBonusRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "clientBonusRate");
        return super.getClientBonusRate();
    }

    @Override
    public BigDecimal getClientBonusValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "clientBonusValue");
        return super.getClientBonusValue();
    }

    @Override
    public EntityReference<Organization> getClient() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "client");
        return super.getClient();
    }

    @Override
    public Date getDateOfClientPayment() {
        // Client and vendor payment dates report under separate keys, so reports show which side's
        // date was read.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "dateOfClientPayment");
        return super.getDateOfClientPayment();
    }

    @Override
    public Date getDateOfVendorPayment() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "dateOfVendorPayment");
        return super.getDateOfVendorPayment();
    }

    @Override
    public EntityReference<Person> getClientFopAgent() {
        // clientFopAgent is a Person reference distinct from agent and sellAgent, with its own
        // key.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "clientFopAgent");
        return super.getClientFopAgent();
    }

    @Override
    public boolean isHasClientDebt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "hasClientDebt");
        return super.isHasClientDebt();
    }

    @Override
    public Date getCancellationDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "cancellationDate");
        return super.getCancellationDate();
    }

    @Override
    public boolean isHasOtherErrors() {
        // hasOtherErrors sits apart from the error flags declared earlier. Code that checks
        // several flags in turn reports one key per flag it actually calls, so a short-circuiting
        // condition may report fewer.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "hasOtherErrors");
        return super.isHasOtherErrors();
    }

    @Override
    public Date getDepartureDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "departureDate");
        return super.getDepartureDate();
    }

    @Override
    public Date getIssueDateTime() {
        // issueDateTime and issueDate are separate properties with separate keys, even though both
        // return a Date.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "issueDateTime");
        return super.getIssueDateTime();
    }

    @Override
    public BigDecimal getVendorFopAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "vendorFopAmount");
        return super.getVendorFopAmount();
    }

    @Override
    public BigDecimal getSubagentFopAmount() {
        // Keys copy the method name exactly, so the Fop amount keys say subagent while the
        // commission keys say subagency. A report filter must use the spelling each getter uses.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "subagentFopAmount");
        return super.getSubagentFopAmount();
    }

    @Override
    public BigDecimal getClientFopAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "clientFopAmount");
        return super.getClientFopAmount();
    }

    @Override
    public BigDecimal getSegmentsEquivalentFare() {
        // The segment, reserved-seat and tax fare parts report apart from equivalentTotalFare.
        // Reading the total reports only the total, unless the superclass computes it through
        // these overridden getters.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "segmentsEquivalentFare");
        return super.getSegmentsEquivalentFare();
    }

    @Override
    public BigDecimal getReservedSeatsEquivalentFare() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "reservedSeatsEquivalentFare");
        return super.getReservedSeatsEquivalentFare();
    }

    @Override
    public BigDecimal getTaxesEquivalentFare() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "taxesEquivalentFare");
        return super.getTaxesEquivalentFare();
    }

    @Override
    public Date getTimeLimit() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "timeLimit");
        return super.getTimeLimit();
    }

    @Override
    public String getNextProductUid() {
        // The next product is given as a uid string; only the read of that string is reported, and
        // this getter does not resolve it to a product.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "nextProductUid");
        return super.getNextProductUid();
    }

    @Override
    public boolean isHasNotes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "hasNotes");
        return super.isHasNotes();
    }

    @Override
    public EntityReference<Holding> getHolding() {
        // holding and branch are references typed by their target entity, Holding and Branch, and
        // each is reported on its own.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "holding");
        return super.getHolding();
    }

    @Override
    public EntityReference<Branch> getBranch() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "branch");
        return super.getBranch();
    }

    @Override
    public boolean isInFinanceDocuments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "inFinanceDocuments");
        return super.isInFinanceDocuments();
    }

    @Override
    public boolean isInDelivery() {
        // The in prefix is part of the property name, so isInDelivery reports inDelivery and
        // isInFinanceDocuments reports inFinanceDocuments.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "inDelivery");
        return super.isInDelivery();
    }

    @Override
    public ServiceLocationType getServiceLocationType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "serviceLocationType");
        return super.getServiceLocationType();
    }

    @Override
    public BigDecimal getAgentPenaltyForProduct() {
        // The three agent penalty amounts, for product, commissions and fees, report separately
        // from the plain penalty getter above.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "agentPenaltyForProduct");
        return super.getAgentPenaltyForProduct();
    }

    @Override
    public BigDecimal getAgentPenaltyForCommissions() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "agentPenaltyForCommissions");
        return super.getAgentPenaltyForCommissions();
    }

    @Override
    public BigDecimal getAgentPenaltyForFees() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "agentPenaltyForFees");
        return super.getAgentPenaltyForFees();
    }

    @Override
    public ProfileGroupReference getProfileGroup() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "profileGroup");
        return super.getProfileGroup();
    }

    @Override
    public PrincipalReference getCarrier() {
        // The singular carrier is a PrincipalReference, while getCarriers further down returns
        // DictionaryReference items; the two are different properties with different keys.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "carrier");
        return super.getCarrier();
    }

    @Override
    public String getCostCenter() {
        // costCenter and its local and English values each have a single-value getter here and a
        // list getter at the end of the class, all six under different keys.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "costCenter");
        return super.getCostCenter();
    }

    @Override
    public String getCostCenterLocalValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "costCenterLocalValue");
        return super.getCostCenterLocalValue();
    }

    @Override
    public String getCostCenterEnglishValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "costCenterEnglishValue");
        return super.getCostCenterEnglishValue();
    }

    @Override
    public String getComments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "comments");
        return super.getComments();
    }

    @Override
    public EntityReference<Organization> getMediator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "mediator");
        return super.getMediator();
    }

    @Override
    public List<String> getRecordLocators() {
        // A list getter is reported once, when the list is fetched; later reads of its size or
        // elements go to the list itself and are not reported.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "recordLocators");
        return super.getRecordLocators();
    }

    @Override
    public List<GdsName> getGdsNames() {
        // gdsNames is distinct from the single gdsName key, as recordLocators is from
        // recordLocator.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "gdsNames");
        return super.getGdsNames();
    }

    @Override
    public List<String> getTravellers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "travellers");
        return super.getTravellers();
    }

    @Override
    public List<String> getSncs() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "sncs");
        return super.getSncs();
    }

    @Override
    public List<DictionaryReference<PassengerType>> getPassengerTypes() {
        // @Override makes the compiler reject this method if the base getter's signature changes,
        // so a renamed or retyped base property shows up here as a build error rather than as a
        // silent unreported read.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "passengerTypes");
        return super.getPassengerTypes();
    }

    @Override
    public List<PaymentType> getClientFopTypes() {
        // The client, client fees, subagent, subagent fees and vendor Fop type lists each report
        // their own key.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "clientFopTypes");
        return super.getClientFopTypes();
    }

    @Override
    public List<PaymentType> getClientFeesFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "clientFeesFopTypes");
        return super.getClientFeesFopTypes();
    }

    @Override
    public List<PaymentType> getSubagentFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "subagentFopTypes");
        return super.getSubagentFopTypes();
    }

    @Override
    public List<PaymentType> getSubagentFeesFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "subagentFeesFopTypes");
        return super.getSubagentFeesFopTypes();
    }

    @Override
    public List<PaymentType> getVendorFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "vendorFopTypes");
        return super.getVendorFopTypes();
    }

    @Override
    public List<CarriageType> getCarriageTypes() {
        // CarriageType and CompartmentType are the enums of this package; the lists are passed
        // through with their elements untouched.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "carriageTypes");
        return super.getCarriageTypes();
    }

    @Override
    public List<CompartmentType> getCompartmentTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "compartmentTypes");
        return super.getCompartmentTypes();
    }

    @Override
    public List<ServiceClass> getServiceClasses() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "serviceClasses");
        return super.getServiceClasses();
    }

    @Override
    public List<String> getTrainNumbers() {
        // Train and traveller document numbers are plain string lists, fetched and reported like
        // the other list properties.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "trainNumbers");
        return super.getTrainNumbers();
    }

    @Override
    public List<String> getTravellerDocNumbers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "travellerDocNumbers");
        return super.getTravellerDocNumbers();
    }

    @Override
    public List<DictionaryReference<RailwayCarrier>> getCarriers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "carriers");
        return super.getCarriers();
    }

    @Override
    public List<String> getCostCenterList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "costCenterList");
        return super.getCostCenterList();
    }

    @Override
    public List<String> getCostCenterLocalValueList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "costCenterLocalValueList");
        return super.getCostCenterLocalValueList();
    }

    @Override
    public List<String> getCostCenterEnglishValueList() {
        // Any base getter with no override in this class is served by the superclass directly and
        // produces no report. Adding a property to the base index therefore needs a matching
        // override here for its reads to be seen.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", "costCenterEnglishValueList");
        return super.getCostCenterEnglishValueList();
    }
}
