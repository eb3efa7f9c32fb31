/*
 * Usage-tracking variant of InsuranceAccidentIndex. Each overridden getter first reports the read
 * through IndexUsageHandler.get().statRetrieving, passing the parent class's fully qualified name
 * and the property name, then returns the superclass value unchanged. No value is altered or
 * cached here, so apart from that recording the class behaves like its parent. Members that are
 * not overridden keep the parent's behaviour and record nothing.
 */
package com.evtavan.xtrip.common.model.booking.insurance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankTypeReference;
import com.evtavan.xtrip.common.model.booking.PassengerTypeReference;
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
 * Objects of this type are built only through the uid constructor, because no no-argument
 * constructor is declared.
 */
public class InstrumentedInsuranceAccidentIndex extends InsuranceAccidentIndex {

    private static final long serialVersionUID = 1064063482092533499L;

    public InstrumentedInsuranceAccidentIndex(String uid) {
        // The uid goes straight to InsuranceAccidentIndex. Nothing is set up per instance for
        // tracking, because recording goes through the static IndexUsageHandler.get() on each
        // read.
        super(uid);
    }

    @Override
    public String getBookingNumber() {
        // The class name is a string literal naming the parent, not this subclass, so every read
        // here is reported under InsuranceAccidentIndex; renaming or moving the parent does not
        // update this literal.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "bookingNumber");
        // Recording comes before the super call, so a read is reported even if the parent getter
        // then throws, and if statRetrieving itself throws, no value is returned.
        return super.getBookingNumber();
    }

    @Override
    public Date getCancellationDate() {
        // The property key is the getter name without its get prefix and with the first letter
        // lowered, so getCancellationDate gives cancellationDate.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "cancellationDate");
        return super.getCancellationDate();
    }

    @Override
    public String getTicketNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "ticketNumber");
        return super.getTicketNumber();
    }

    @Override
    public String getFlightNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "flightNumber");
        return super.getFlightNumber();
    }

    @Override
    public TicketType getTicketType() {
        // Values are passed through as the parent returns them, so a null TicketType reaches the
        // caller as null.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "ticketType");
        return super.getTicketType();
    }

    @Override
    public String getRecordLocator() {
        // recordLocator is the single-valued property; the list form recordLocators near the end
        // is reported under a different key that differs only by the final s.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "recordLocator");
        return super.getRecordLocator();
    }

    @Override
    public GdsName getGdsName() {
        // gdsName and rulesGdsName are reported under separate keys, so reads of the two can be
        // told apart even though both return a GdsName.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "gdsName");
        return super.getGdsName();
    }

    @Override
    public GdsName getRulesGdsName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "rulesGdsName");
        return super.getRulesGdsName();
    }

    @Override
    public String getDisplayedRecordLocator() {
        // The displayed record locator has its own key, displayedRecordLocator, distinct from
        // recordLocator, so its reads are reported separately.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "displayedRecordLocator");
        return super.getDisplayedRecordLocator();
    }

    @Override
    public GdsName getDisplayedGdsName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "displayedGdsName");
        return super.getDisplayedGdsName();
    }

    @Override
    public ProductStatus getStatus() {
        // Each call reports once, so reading status twice in a row makes two statRetrieving calls
        // with the key status.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "status");
        return super.getStatus();
    }

    @Override
    public String getTravellerName() {
        // travellerName is returned as the parent's String, with no formatting or trimming added
        // by this override.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "travellerName");
        return super.getTravellerName();
    }

    @Override
    public Date getIssueDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "issueDate");
        return super.getIssueDate();
    }

    @Override
    public Date getDepartureDate() {
        // issueDate, departureDate and firstTravelDate are three Date properties with three keys,
        // so their reads are reported separately.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "departureDate");
        return super.getDepartureDate();
    }

    @Override
    public String getDepartureLocationName() {
        // Departure and arrival location names are reported separately, each under its own
        // property key.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "departureLocationName");
        return super.getDepartureLocationName();
    }

    @Override
    public String getArrivalLocationName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "arrivalLocationName");
        return super.getArrivalLocationName();
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint() {
        // Reference getters return the parent's EntityReference as is; this class neither resolves
        // nor copies it.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "salesPoint");
        return super.getSalesPoint();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        // agency and subagency return Organization references under separate keys. subagency is
        // also the prefix of the subagency commission, fee and bonus keys.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "agency");
        return super.getAgency();
    }

    @Override
    public EntityReference<Person> getAgent() {
        // agent and sellAgent both return a Person reference but are tracked under different keys.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "agent");
        return super.getAgent();
    }

    @Override
    public EntityReference<Person> getSellAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "sellAgent");
        return super.getSellAgent();
    }

    @Override
    public EntityReference<Organization> getSubagency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "subagency");
        return super.getSubagency();
    }

    @Override
    public String getPcc() {
        // pcc and scn keep their lower-case property spelling in the key, so getPcc records pcc
        // and getScn records scn.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "pcc");
        return super.getPcc();
    }

    @Override
    public EntityReference<Organization> getBlankOwner() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "blankOwner");
        return super.getBlankOwner();
    }

    @Override
    public String getScn() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "scn");
        return super.getScn();
    }

    @Override
    public boolean isChecked() {
        // For boolean getters the is prefix is dropped in the same way, so isChecked records the
        // key checked.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "checked");
        return super.isChecked();
    }

    @Override
    public boolean isCompleted() {
        // isCompleted records completed, following the same is-prefix rule as isChecked.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "completed");
        return super.isCompleted();
    }

    @Override
    public boolean isHasOtherErrors() {
        // For a has-prefixed property the has stays in the key, so isHasOtherErrors records
        // hasOtherErrors, not otherErrors.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "hasOtherErrors");
        return super.isHasOtherErrors();
    }

    @Override
    public boolean isEticket() {
        // isEticket records eticket in all lower case, matching the property name rather than a
        // camel-cased eTicket.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "eticket");
        return super.isEticket();
    }

    @Override
    public String getRelatedTicketNo() {
        // ticketNumber, flightNumber and relatedTicketNo are three separate keys. The abbreviation
        // No is kept as written, so the key here is relatedTicketNo.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "relatedTicketNo");
        return super.getRelatedTicketNo();
    }

    @Override
    public BlankTypeReference getBlankType() {
        // blankOwner and blankType are separate properties. The blank type is a
        // BlankTypeReference, not an EntityReference, and is still returned unchanged.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "blankType");
        return super.getBlankType();
    }

    @Override
    public boolean isHasStockControlErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "hasStockControlErrors");
        return super.isHasStockControlErrors();
    }

    @Override
    public boolean isHasErrors() {
        // hasStockControlErrors, hasErrors and hasRulesErrors are reported separately, and reading
        // one does not count as a read of the others.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "hasErrors");
        return super.isHasErrors();
    }

    @Override
    public boolean isHasRulesErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "hasRulesErrors");
        return super.isHasRulesErrors();
    }

    @Override
    public BigDecimal getInsuranceSumValue() {
        // The insurance sum is split over two getters, value and currency, each reported under its
        // own key, so a caller reading both triggers two statRetrieving calls.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "insuranceSumValue");
        return super.getInsuranceSumValue();
    }

    @Override
    public String getInsuranceSumCurrency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "insuranceSumCurrency");
        return super.getInsuranceSumCurrency();
    }

    @Override
    public BigDecimal getEquivalentSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "equivalentSum");
        return super.getEquivalentSum();
    }

    @Override
    public PassengerTypeReference getPassengerType() {
        // passengerType returns the parent's PassengerTypeReference and reports the key
        // passengerType before it.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "passengerType");
        return super.getPassengerType();
    }

    @Override
    public Double getVendorCommissionRate() {
        // Rate getters return Double objects rather than primitives, so a null from the parent is
        // returned as null without unboxing.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "vendorCommissionRate");
        return super.getVendorCommissionRate();
    }

    @Override
    public Double getSubagencyCommissionRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "subagencyCommissionRate");
        return super.getSubagencyCommissionRate();
    }

    @Override
    public Double getClientCommissionRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "clientCommissionRate");
        return super.getClientCommissionRate();
    }

    @Override
    public BigDecimal getVendorCommissionValue() {
        // Commission values are BigDecimal and, like the rates, are returned as the parent holds
        // them, with no rounding or scaling here.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "vendorCommissionValue");
        return super.getVendorCommissionValue();
    }

    @Override
    public BigDecimal getSubagencyCommissionValue() {
        // subagencyCommissionValue and clientCommissionValue are the value counterparts of the
        // subagency and client rates above, each with its own key.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "subagencyCommissionValue");
        return super.getSubagencyCommissionValue();
    }

    @Override
    public BigDecimal getClientCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "clientCommissionValue");
        return super.getClientCommissionValue();
    }

    @Override
    public Double getVendorFeeRate() {
        // Vendor, subagency and client fees follow the same rate-and-value pattern as the
        // commissions, each with its own key, such as vendorFeeRate or clientFeeValue.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "vendorFeeRate");
        return super.getVendorFeeRate();
    }

    @Override
    public Double getSubagencyFeeRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "subagencyFeeRate");
        return super.getSubagencyFeeRate();
    }

    @Override
    public Double getClientFeeRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "clientFeeRate");
        return super.getClientFeeRate();
    }

    @Override
    public BigDecimal getVendorFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "vendorFeeValue");
        return super.getVendorFeeValue();
    }

    @Override
    public BigDecimal getSubagencyFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "subagencyFeeValue");
        return super.getSubagencyFeeValue();
    }

    @Override
    public BigDecimal getClientFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "clientFeeValue");
        return super.getClientFeeValue();
    }

    @Override
    public Double getVendorBonusRate() {
        // Bonus getters alternate rate and value for each party, and each key is the property
        // name: vendorBonusRate above, vendorBonusValue here.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "vendorBonusRate");
        return super.getVendorBonusRate();
    }

    @Override
    public BigDecimal getVendorBonusValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "vendorBonusValue");
        return super.getVendorBonusValue();
    }

    @Override
    public Double getSubagencyBonusRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "subagencyBonusRate");
        return super.getSubagencyBonusRate();
    }

    @Override
    public BigDecimal getSubagencyBonusValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "subagencyBonusValue");
        return super.getSubagencyBonusValue();
    }

    @Override
    public Double getClientBonusRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "clientBonusRate");
        return super.getClientBonusRate();
    }

    @Override
    public BigDecimal getClientBonusValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "clientBonusValue");
        return super.getClientBonusValue();
    }

    @Override
    public EntityReference<Organization> getClient() {
        // client is the organization reference; clientAccountingCode below is a separate String
        // property with its own key.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "client");
        return super.getClient();
    }

    @Override
    public String getClientAccountingCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "clientAccountingCode");
        return super.getClientAccountingCode();
    }

    @Override
    public Date getDateOfClientPayment() {
        // Client and vendor payment dates are tracked apart, as dateOfClientPayment and
        // dateOfVendorPayment.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "dateOfClientPayment");
        return super.getDateOfClientPayment();
    }

    @Override
    public Date getDateOfVendorPayment() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "dateOfVendorPayment");
        return super.getDateOfVendorPayment();
    }

    @Override
    public EntityReference<Organization> getSupplier() {
        // supplier is its own Organization reference, reported apart from client, agency and
        // subagency.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "supplier");
        return super.getSupplier();
    }

    @Override
    public EntityReference<Person> getClientFopAgent() {
        // clientFopAgent is a Person reference like agent and sellAgent, but it has its own key.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "clientFopAgent");
        return super.getClientFopAgent();
    }

    @Override
    public boolean isHasClientDebt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "hasClientDebt");
        return super.isHasClientDebt();
    }

    @Override
    public BigDecimal getVendorFopAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "vendorFopAmount");
        return super.getVendorFopAmount();
    }

    @Override
    public BigDecimal getClientFopAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "clientFopAmount");
        return super.getClientFopAmount();
    }

    @Override
    public boolean isHasNotes() {
        // hasNotes follows the has-prefixed boolean pattern: the key keeps has and drops only is.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "hasNotes");
        return super.isHasNotes();
    }

    @Override
    public EntityReference<Holding> getHolding() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "holding");
        return super.getHolding();
    }

    @Override
    public EntityReference<Branch> getBranch() {
        // holding and branch are separate references, of types Holding and Branch, each reported
        // under its own key.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "branch");
        return super.getBranch();
    }

    @Override
    public boolean isInFinanceDocuments() {
        // isInFinanceDocuments records inFinanceDocuments, because In belongs to the property name
        // and is kept.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "inFinanceDocuments");
        return super.isInFinanceDocuments();
    }

    @Override
    public boolean isInDelivery() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "inDelivery");
        return super.isInDelivery();
    }

    @Override
    public BigDecimal getAgentPenaltyForProduct() {
        // The three agent penalty getters, for product, commissions and fees, each report their
        // own key, so reads are recorded per penalty kind.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "agentPenaltyForProduct");
        return super.getAgentPenaltyForProduct();
    }

    @Override
    public BigDecimal getAgentPenaltyForCommissions() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "agentPenaltyForCommissions");
        return super.getAgentPenaltyForCommissions();
    }

    @Override
    public BigDecimal getAgentPenaltyForFees() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "agentPenaltyForFees");
        return super.getAgentPenaltyForFees();
    }

    @Override
    public Date getFirstTravelDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "firstTravelDate");
        return super.getFirstTravelDate();
    }

    @Override
    public String getCostCenter() {
        // costCenter comes with local and English variants, each a separate property and key, and
        // the list forms below follow the same split.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "costCenter");
        return super.getCostCenter();
    }

    @Override
    public String getCostCenterLocalValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "costCenterLocalValue");
        return super.getCostCenterLocalValue();
    }

    @Override
    public String getCostCenterEnglishValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "costCenterEnglishValue");
        return super.getCostCenterEnglishValue();
    }

    @Override
    public String getComments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "comments");
        return super.getComments();
    }

    @Override
    public List<String> getRecordLocators() {
        // List getters make one statRetrieving call per getter call, whatever the size of the
        // list.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "recordLocators");
        return super.getRecordLocators();
    }

    @Override
    public List<GdsName> getGdsNames() {
        // gdsNames is the list counterpart of gdsName and has its own key, so single and list
        // reads are reported apart.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "gdsNames");
        return super.getGdsNames();
    }

    @Override
    public List<PaymentType> getClientFopTypes() {
        // The FOP type keys spell subagent, while the commission, fee and bonus keys spell
        // subagency. Each key is the property name exactly as spelled, so anything reading the
        // recorded usage must match these strings.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "clientFopTypes");
        return super.getClientFopTypes();
    }

    @Override
    public List<PaymentType> getClientFeesFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "clientFeesFopTypes");
        return super.getClientFeesFopTypes();
    }

    @Override
    public List<PaymentType> getSubagentFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "subagentFopTypes");
        return super.getSubagentFopTypes();
    }

    @Override
    public List<PaymentType> getSubagentFeesFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "subagentFeesFopTypes");
        return super.getSubagentFeesFopTypes();
    }

    @Override
    public List<PaymentType> getVendorFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "vendorFopTypes");
        // vendorFopTypes has no fees variant, unlike the client and subagent FOP type getters
        // above.
        return super.getVendorFopTypes();
    }

    @Override
    public List<String> getCostCenterList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "costCenterList");
        // A property added to InsuranceAccidentIndex gets no usage recording here until a matching
        // override with its own key is added to this class.
        return super.getCostCenterList();
    }

    @Override
    public List<String> getCostCenterLocalValueList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "costCenterLocalValueList");
        return super.getCostCenterLocalValueList();
    }

    @Override
    public List<String> getCostCenterEnglishValueList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex", "costCenterEnglishValueList");
        return super.getCostCenterEnglishValueList();
    }
}
