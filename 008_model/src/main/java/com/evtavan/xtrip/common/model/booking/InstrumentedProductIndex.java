/*
 * Reports every read of a ProductIndex property to the usage handler and returns the parent's
 * value unchanged, so that statistics show which index properties callers actually read. Each
 * override first calls IndexUsageHandler.get().statRetrieving with ProductIndex's fully qualified
 * name and a key formed from the getter name, then returns the matching superclass getter's
 * result. No override converts, copies, rounds or combines values, and the class declares no
 * fields apart from serialVersionUID. The constructor only forwards the uid, so all data lives in
 * ProductIndex. The only shared collaborator is the handler returned by IndexUsageHandler.get() at
 * the time of each call. Setters and any getter not overridden here run without instrumentation.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.air.CouponStatusState;
import com.evtavan.xtrip.common.model.booking.air.MCOReservationRequestStatus;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Because every call performs a handler lookup and a statistics call before returning, code that
 * reads many properties per row in a loop pays that cost on each read.
 */
public class InstrumentedProductIndex extends ProductIndex {

    /**
     * Held constant so that serialized instances of this subclass stay readable after recompiles;
     * changing it leads to InvalidClassException on deserialization.
     */
    private static final long serialVersionUID = 496333106606502429L;

    /**
     * Construction only passes uid to ProductIndex. The instance carries no extra state and
     * reports nothing until a getter runs.
     */
    public InstrumentedProductIndex(String uid) {
        super(uid);
    }

    /**
     * The key is timelimit with a lower-case l, matching the getter's spelling exactly; anything
     * reading the statistics must use the same casing.
     */
    @Override
    public Date getTimelimit() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "timelimit");
        return super.getTimelimit();
    }

    @Override
    public String getNotes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "notes");
        return super.getNotes();
    }

    /**
     * BigDecimal amounts are passed through by reference, with no rounding, scaling or copying in
     * this layer.
     */
    @Override
    public BigDecimal getIncome() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "income");
        return super.getIncome();
    }

    @Override
    public EntityReference<Organization> getMediator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "mediator");
        return super.getMediator();
    }

    /**
     * bookingNumber here and in the other index classes is told apart only by the class-name
     * argument, which is ProductIndex's fully qualified name.
     */
    @Override
    public String getBookingNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "bookingNumber");
        return super.getBookingNumber();
    }

    /**
     * recordLocator, displayedRecordLocator and the recordLocators list near the end are tracked
     * as three separate keys.
     */
    @Override
    public String getRecordLocator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "recordLocator");
        return super.getRecordLocator();
    }

    /**
     * reservationUid is a property of its own. This class overrides no getter for the uid passed
     * to the constructor, so that value is never reported.
     */
    @Override
    public String getReservationUid() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "reservationUid");
        return super.getReservationUid();
    }

    /**
     * gdsName, displayedGdsName, rulesGdsName and the gdsNames list each have their own key, so
     * usage shows which of these variants callers read.
     */
    @Override
    public GdsName getGdsName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "gdsName");
        return super.getGdsName();
    }

    @Override
    public String getDisplayedRecordLocator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "displayedRecordLocator");
        return super.getDisplayedRecordLocator();
    }

    @Override
    public GdsName getDisplayedGdsName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "displayedGdsName");
        return super.getDisplayedGdsName();
    }

    @Override
    public GdsName getRulesGdsName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "rulesGdsName");
        return super.getRulesGdsName();
    }

    /**
     * blankOwnerNumber is counted apart from the blankOwner reference further down.
     */
    @Override
    public String getBlankOwnerNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "blankOwnerNumber");
        return super.getBlankOwnerNumber();
    }

    /**
     * firstTicketNumber, sortingTicketNumber, relatedTicketNo and the ticketNumbers list are four
     * distinct keys.
     */
    @Override
    public String getFirstTicketNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "firstTicketNumber");
        return super.getFirstTicketNumber();
    }

    /**
     * status returns ProductStatus and uses the same key name as MCOFeesIndex; the class-name
     * argument keeps the two counts apart.
     */
    @Override
    public ProductStatus getStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "status");
        return super.getStatus();
    }

    /**
     * travellerName and passengerName get separate counts.
     */
    @Override
    public String getTravellerName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "travellerName");
        return super.getTravellerName();
    }

    @Override
    public String getPassengerName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "passengerName");
        return super.getPassengerName();
    }

    /**
     * issueDate and issueDateTime are distinct keys. The Date object comes back from the parent
     * without a copy being made in this override.
     */
    @Override
    public Date getIssueDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "issueDate");
        return super.getIssueDate();
    }

    @Override
    public Date getIssueDateTime() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "issueDateTime");
        return super.getIssueDateTime();
    }

    /**
     * The flight and arrival date getters each report their own key; for example,
     * getLastArrivalDate reports lastArrivalDate.
     */
    @Override
    public Date getFirstFlightDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "firstFlightDate");
        return super.getFirstFlightDate();
    }

    @Override
    public Date getLastFlightDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "lastFlightDate");
        return super.getLastFlightDate();
    }

    @Override
    public Date getLastArrivalDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "lastArrivalDate");
        return super.getLastArrivalDate();
    }

    /**
     * salesPoint and reservationSalesPoint share a return type but not a key.
     */
    @Override
    public EntityReference<SalesPoint> getSalesPoint() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "salesPoint");
        return super.getSalesPoint();
    }

    @Override
    public EntityReference<SalesPoint> getReservationSalesPoint() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "reservationSalesPoint");
        return super.getReservationSalesPoint();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "agency");
        return super.getAgency();
    }

    /**
     * agent, sellAgent, bookAgent and clientFopAgent all read an EntityReference<Person>, and each
     * is tallied under its own name.
     */
    @Override
    public EntityReference<Person> getAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "agent");
        return super.getAgent();
    }

    @Override
    public EntityReference<Person> getSellAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "sellAgent");
        return super.getSellAgent();
    }

    @Override
    public EntityReference<Person> getBookAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "bookAgent");
        return super.getBookAgent();
    }

    /**
     * The subagency key starts with subagency, while subagentFopAmount and the subagent FOP type
     * lists later start with subagent. A search over the statistics needs both spellings.
     */
    @Override
    public EntityReference<Organization> getSubagency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "subagency");
        return super.getSubagency();
    }

    @Override
    public String getMilitaryClaimNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "militaryClaimNumber");
        return super.getMilitaryClaimNumber();
    }

    /**
     * validatorCode, validatingCarrier and validatingCarrierCode are three separate keys.
     */
    @Override
    public String getValidatorCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "validatorCode");
        return super.getValidatorCode();
    }

    @Override
    public EntityReference<Organization> getBlankOwner() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "blankOwner");
        return super.getBlankOwner();
    }

    @Override
    public String getTourCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "tourCode");
        return super.getTourCode();
    }

    /**
     * issuingAgentCode, bookingAgentCode and the bookingAgentCodes list are tallied independently.
     */
    @Override
    public String getIssuingAgentCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "issuingAgentCode");
        return super.getIssuingAgentCode();
    }

    @Override
    public String getBookingAgentCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "bookingAgentCode");
        return super.getBookingAgentCode();
    }

    /**
     * For primitive int getters the value is returned unchanged; the statistics call runs before
     * it and cannot alter it.
     */
    @Override
    public int getConjCount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "conjCount");
        return super.getConjCount();
    }

    /**
     * routeLine and routeLineCodes are different keys even though one name extends the other.
     * Nothing in these calls implies prefix matching.
     */
    @Override
    public String getRouteLine() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "routeLine");
        return super.getRouteLine();
    }

    /**
     * The key drops is and lowers the next letter, so isChecked reports checked.
     */
    @Override
    public boolean isChecked() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "checked");
        return super.isChecked();
    }

    @Override
    public boolean isCompleted() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "completed");
        return super.isCompleted();
    }

    @Override
    public boolean isValid() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "valid");
        return super.isValid();
    }

    /**
     * isEticket reports eticket in all lower case: only the first letter after is gets lowered,
     * and the getter already writes the t in lower case.
     */
    @Override
    public boolean isEticket() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "eticket");
        return super.isEticket();
    }

    /**
     * penalty is separate from the three agentPenalty keys near the end of the class.
     */
    @Override
    public BigDecimal getPenalty() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "penalty");
        return super.getPenalty();
    }

    /**
     * Amount and currency are separate reads: equivalentFare and equivalentFareCurrency, and
     * likewise base and baseFareCurrency. A caller that formats an amount with its currency
     * therefore sends two statistics.
     */
    @Override
    public BigDecimal getEquivalentFare() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "equivalentFare");
        return super.getEquivalentFare();
    }

    @Override
    public String getEquivalentFareCurrency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "equivalentFareCurrency");
        return super.getEquivalentFareCurrency();
    }

    @Override
    public BigDecimal getBase() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "base");
        return super.getBase();
    }

    @Override
    public String getBaseFareCurrency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "baseFareCurrency");
        return super.getBaseFareCurrency();
    }

    /**
     * includeVat is a flag with its own key, distinct from vatRate and vatValue further down.
     */
    @Override
    public boolean isIncludeVat() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "includeVat");
        return super.isIncludeVat();
    }

    @Override
    public String getRelatedTicketNo() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "relatedTicketNo");
        return super.getRelatedTicketNo();
    }

    /**
     * blankType is also instrumented in MCOFeesIndex, where it is reported under that class's
     * name.
     */
    @Override
    public BlankTypeReference getBlankType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "blankType");
        return super.getBlankType();
    }

    /**
     * carrier, carrierNumber and carrierName are reported separately, so reading the name does not
     * count as reading the reference.
     */
    @Override
    public AirlineReference getCarrier() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "carrier");
        return super.getCarrier();
    }

    @Override
    public String getCarrierNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "carrierNumber");
        return super.getCarrierNumber();
    }

    @Override
    public String getCarrierName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "carrierName");
        return super.getCarrierName();
    }

    /**
     * hasWarnings and the error flags that follow keep has in their keys; for example,
     * isHasStockControlErrors reports hasStockControlErrors.
     */
    @Override
    public boolean isHasWarnings() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "hasWarnings");
        return super.isHasWarnings();
    }

    @Override
    public boolean isHasStockControlErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "hasStockControlErrors");
        return super.isHasStockControlErrors();
    }

    /**
     * hasErrors is its own key. Reading the narrower rules, stock-control, user or other error
     * flags does not add to it.
     */
    @Override
    public boolean isHasErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "hasErrors");
        return super.isHasErrors();
    }

    @Override
    public boolean isHasRulesErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "hasRulesErrors");
        return super.isHasRulesErrors();
    }

    /**
     * passengerType, productCategory, tariffType, ticketType and mcoCategory each send one
     * statistic per call, under keys named after their getters.
     */
    @Override
    public PassengerTypeReference getPassengerType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "passengerType");
        return super.getPassengerType();
    }

    @Override
    public ProductCategory getProductCategory() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "productCategory");
        return super.getProductCategory();
    }

    @Override
    public TariffType getTariffType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "tariffType");
        return super.getTariffType();
    }

    @Override
    public TicketType getTicketType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "ticketType");
        return super.getTicketType();
    }

    /**
     * mcoCategory is tracked apart from mcoFeesSum and mcoFeesNumbers, which are reported further
     * down.
     */
    @Override
    public MCOCategory getMcoCategory() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "mcoCategory");
        return super.getMcoCategory();
    }

    /**
     * totalSum, totalEquivalentFare and the three taxes sums are each counted when read. This
     * layer does not add them up; it only returns what the parent holds.
     */
    @Override
    public BigDecimal getTotalSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "totalSum");
        return super.getTotalSum();
    }

    @Override
    public BigDecimal getTotalEquivalentFare() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "totalEquivalentFare");
        return super.getTotalEquivalentFare();
    }

    @Override
    public BigDecimal getTaxesForBlankSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "taxesForBlankSum");
        return super.getTaxesForBlankSum();
    }

    @Override
    public BigDecimal getTaxesOtherSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "taxesOtherSum");
        return super.getTaxesOtherSum();
    }

    @Override
    public BigDecimal getTaxesSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "taxesSum");
        return super.getTaxesSum();
    }

    /**
     * Rates come back as Double objects and amounts as BigDecimal. The override returns the boxed
     * value without unboxing, so no conversion happens here.
     */
    @Override
    public Double getVendorCommissionRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "vendorCommissionRate");
        return super.getVendorCommissionRate();
    }

    @Override
    public Double getSubagencyCommissionRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "subagencyCommissionRate");
        return super.getSubagencyCommissionRate();
    }

    @Override
    public Double getClientCommissionRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "clientCommissionRate");
        return super.getClientCommissionRate();
    }

    /**
     * vendorCommissionValue and vendorCommissionBaseValue are separate keys; nothing in this class
     * derives one from the other.
     */
    @Override
    public BigDecimal getVendorCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "vendorCommissionValue");
        return super.getVendorCommissionValue();
    }

    @Override
    public BigDecimal getVendorCommissionBaseValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "vendorCommissionBaseValue");
        return super.getVendorCommissionBaseValue();
    }

    @Override
    public BigDecimal getSubagencyCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "subagencyCommissionValue");
        return super.getSubagencyCommissionValue();
    }

    @Override
    public BigDecimal getClientCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "clientCommissionValue");
        return super.getClientCommissionValue();
    }

    /**
     * The fee rate and fee value keys mirror the commission keys, one pair for each of vendor,
     * subagency and client.
     */
    @Override
    public Double getVendorFeeRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "vendorFeeRate");
        return super.getVendorFeeRate();
    }

    @Override
    public Double getSubagencyFeeRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "subagencyFeeRate");
        return super.getSubagencyFeeRate();
    }

    @Override
    public Double getClientFeeRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "clientFeeRate");
        return super.getClientFeeRate();
    }

    @Override
    public BigDecimal getVendorFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "vendorFeeValue");
        return super.getVendorFeeValue();
    }

    @Override
    public BigDecimal getSubagencyFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "subagencyFeeValue");
        return super.getSubagencyFeeValue();
    }

    @Override
    public BigDecimal getClientFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "clientFeeValue");
        return super.getClientFeeValue();
    }

    /**
     * vendorBspCommissionRate is a different key from bspCommissionRate further down; each is
     * reported under its exact getter-derived name.
     */
    @Override
    public Double getVendorBspCommissionRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "vendorBspCommissionRate");
        return super.getVendorBspCommissionRate();
    }

    @Override
    public BigDecimal getVendorBspCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "vendorBspCommissionValue");
        return super.getVendorBspCommissionValue();
    }

    @Override
    public BigDecimal getVendorBspCommissionBaseValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "vendorBspCommissionBaseValue");
        return super.getVendorBspCommissionBaseValue();
    }

    /**
     * exchangeRate is only passed through; no amount in this class is converted with it.
     */
    @Override
    public Double getExchangeRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "exchangeRate");
        return super.getExchangeRate();
    }

    /**
     * The bonus rate and value pairs follow the same vendor, subagency and client pattern as
     * commissions and fees.
     */
    @Override
    public Double getVendorBonusRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "vendorBonusRate");
        return super.getVendorBonusRate();
    }

    @Override
    public BigDecimal getVendorBonusValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "vendorBonusValue");
        return super.getVendorBonusValue();
    }

    @Override
    public Double getSubagencyBonusRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "subagencyBonusRate");
        return super.getSubagencyBonusRate();
    }

    @Override
    public BigDecimal getSubagencyBonusValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "subagencyBonusValue");
        return super.getSubagencyBonusValue();
    }

    @Override
    public Double getClientBonusRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "clientBonusRate");
        return super.getClientBonusRate();
    }

    @Override
    public BigDecimal getClientBonusValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "clientBonusValue");
        return super.getClientBonusValue();
    }

    /**
     * client, clientAccountingCode and clientGroups are separate keys, so reading the code does
     * not count a read of the client reference.
     */
    @Override
    public EntityReference<Organization> getClient() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "client");
        return super.getClient();
    }

    @Override
    public String getClientAccountingCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "clientAccountingCode");
        return super.getClientAccountingCode();
    }

    /**
     * dateOfClientPayment and dateOfVendorPayment keep the inner "of" in their keys, exactly as
     * spelled in the getters.
     */
    @Override
    public Date getDateOfClientPayment() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "dateOfClientPayment");
        return super.getDateOfClientPayment();
    }

    @Override
    public Date getDateOfVendorPayment() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "dateOfVendorPayment");
        return super.getDateOfVendorPayment();
    }

    @Override
    public OperationBatch getOperationBatch() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "operationBatch");
        return super.getOperationBatch();
    }

    @Override
    public EntityReference<Organization> getSupplier() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "supplier");
        return super.getSupplier();
    }

    /**
     * A comparator that calls this getter on both operands calls statRetrieving twice per
     * comparison, so sorting many products inflates this key.
     */
    @Override
    public String getSortingTicketNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "sortingTicketNumber");
        return super.getSortingTicketNumber();
    }

    @Override
    public EntityReference<Person> getClientFopAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "clientFopAgent");
        return super.getClientFopAgent();
    }

    /**
     * isHasClientDebt reports hasClientDebt; the has part stays in the key.
     */
    @Override
    public boolean isHasClientDebt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "hasClientDebt");
        return super.isHasClientDebt();
    }

    @Override
    public Double getVatRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "vatRate");
        return super.getVatRate();
    }

    @Override
    public BigDecimal getVatValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "vatValue");
        return super.getVatValue();
    }

    /**
     * isDuplicate reports duplicate, counted like any other flag.
     */
    @Override
    public boolean isDuplicate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "duplicate");
        return super.isDuplicate();
    }

    @Override
    public Date getCancellationDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "cancellationDate");
        return super.getCancellationDate();
    }

    /**
     * tripartiteContract, tripartiteContractCode and tripartiteContractDiscountCode are three
     * keys; reading a code does not count a read of the contract reference.
     */
    @Override
    public EntityReference<Contract> getTripartiteContract() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "tripartiteContract");
        return super.getTripartiteContract();
    }

    @Override
    public String getTripartiteContractCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "tripartiteContractCode");
        return super.getTripartiteContractCode();
    }

    @Override
    public String getTripartiteContractDiscountCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "tripartiteContractDiscountCode");
        return super.getTripartiteContractDiscountCode();
    }

    /**
     * The FOP amount getters return separate BigDecimals. clientFopAddAmount and
     * clientFopTotalAddAmount are different keys, and this class does not compute the second from
     * the first.
     */
    @Override
    public BigDecimal getVendorFopAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "vendorFopAmount");
        return super.getVendorFopAmount();
    }

    @Override
    public BigDecimal getSubagentFopAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "subagentFopAmount");
        return super.getSubagentFopAmount();
    }

    @Override
    public BigDecimal getClientFopAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "clientFopAmount");
        return super.getClientFopAmount();
    }

    @Override
    public BigDecimal getClientFopAddAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "clientFopAddAmount");
        return super.getClientFopAddAmount();
    }

    @Override
    public BigDecimal getClientFopTotalAddAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "clientFopTotalAddAmount");
        return super.getClientFopTotalAddAmount();
    }

    /**
     * hasUserErrors adds to neither hasErrors nor hasOtherErrors; each flag has its own count.
     */
    @Override
    public boolean isHasUserErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "hasUserErrors");
        return super.isHasUserErrors();
    }

    /**
     * segmentsCount is an int passed through under its own key, separate from conjCount.
     */
    @Override
    public int getSegmentsCount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "segmentsCount");
        return super.getSegmentsCount();
    }

    /**
     * isSubsidizedTariff reports subsidizedTariff, which is unrelated to the tariffType key.
     */
    @Override
    public boolean isSubsidizedTariff() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "subsidizedTariff");
        return super.isSubsidizedTariff();
    }

    @Override
    public boolean isHasOtherErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "hasOtherErrors");
        return super.isHasOtherErrors();
    }

    /**
     * isForcedRefund reports forcedRefund.
     */
    @Override
    public boolean isForcedRefund() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "forcedRefund");
        return super.isForcedRefund();
    }

    @Override
    public Double getBspCommissionRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "bspCommissionRate");
        return super.getBspCommissionRate();
    }

    /**
     * bspCommissionValue pairs with bspCommissionRate above; both are returned without computation
     * here.
     */
    @Override
    public BigDecimal getBspCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "bspCommissionValue");
        return super.getBspCommissionValue();
    }

    @Override
    public TransportationType getTransportationType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "transportationType");
        return super.getTransportationType();
    }

    /**
     * clientCardVendor and supplierCardVendor share the CardVendor type but report different keys.
     */
    @Override
    public CardVendor getClientCardVendor() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "clientCardVendor");
        return super.getClientCardVendor();
    }

    @Override
    public CardVendor getSupplierCardVendor() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "supplierCardVendor");
        return super.getSupplierCardVendor();
    }

    /**
     * lowestAvailableFare, higherBenchmarkFare and actualTicketFare are Double values, unlike the
     * BigDecimal amounts above, and come back boxed.
     */
    @Override
    public Double getLowestAvailableFare() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "lowestAvailableFare");
        return super.getLowestAvailableFare();
    }

    @Override
    public Double getHigherBenchmarkFare() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "higherBenchmarkFare");
        return super.getHigherBenchmarkFare();
    }

    @Override
    public Double getActualTicketFare() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "actualTicketFare");
        return super.getActualTicketFare();
    }

    /**
     * overallDestination and overallClassService are independent keys, even though both names
     * start with overall.
     */
    @Override
    public GeoLocationReference getOverallDestination() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "overallDestination");
        return super.getOverallDestination();
    }

    @Override
    public AirlineReference getValidatingCarrier() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "validatingCarrier");
        return super.getValidatingCarrier();
    }

    @Override
    public String getOverallClassService() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "overallClassService");
        return super.getOverallClassService();
    }

    /**
     * costCodes and reasonCodes are single strings rather than lists, and each is counted once per
     * call.
     */
    @Override
    public String getCostCodes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "costCodes");
        return super.getCostCodes();
    }

    @Override
    public String getReasonCodes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "reasonCodes");
        return super.getReasonCodes();
    }

    /**
     * Keys in this block keep their digits and suffixes verbatim: getHbf1Bkg reports hbf1Bkg and
     * getHbf1Tkt reports hbf1Tkt, so the Bkg and Tkt variants are counted apart.
     */
    @Override
    public Double getHbf1Bkg() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "hbf1Bkg");
        return super.getHbf1Bkg();
    }

    @Override
    public Double getHbf1Tkt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "hbf1Tkt");
        return super.getHbf1Tkt();
    }

    @Override
    public Double getHbf2Bkg() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "hbf2Bkg");
        return super.getHbf2Bkg();
    }

    @Override
    public Double getHbf2Tkt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "hbf2Tkt");
        return super.getHbf2Tkt();
    }

    /**
     * The laf keys run from 1 to 3, each with a Bkg and a Tkt form, which gives six separate keys.
     */
    @Override
    public Double getLaf1Bkg() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "laf1Bkg");
        return super.getLaf1Bkg();
    }

    @Override
    public Double getLaf1Tkt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "laf1Tkt");
        return super.getLaf1Tkt();
    }

    @Override
    public Double getLaf2Bkg() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "laf2Bkg");
        return super.getLaf2Bkg();
    }

    @Override
    public Double getLaf2Tkt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "laf2Tkt");
        return super.getLaf2Tkt();
    }

    @Override
    public Double getLaf3Bkg() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "laf3Bkg");
        return super.getLaf3Bkg();
    }

    @Override
    public Double getLaf3Tkt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "laf3Tkt");
        return super.getLaf3Tkt();
    }

    /**
     * Only atf1 and atf2 appear here, giving four atf keys in all.
     */
    @Override
    public Double getAtf1Bkg() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "atf1Bkg");
        return super.getAtf1Bkg();
    }

    @Override
    public Double getAtf1Tkt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "atf1Tkt");
        return super.getAtf1Tkt();
    }

    @Override
    public Double getAtf2Bkg() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "atf2Bkg");
        return super.getAtf2Bkg();
    }

    @Override
    public Double getAtf2Tkt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "atf2Tkt");
        return super.getAtf2Tkt();
    }

    /**
     * lbf follows laf, with three numbered Bkg/Tkt pairs.
     */
    @Override
    public Double getLbf1Bkg() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "lbf1Bkg");
        return super.getLbf1Bkg();
    }

    @Override
    public Double getLbf1Tkt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "lbf1Tkt");
        return super.getLbf1Tkt();
    }

    @Override
    public Double getLbf2Bkg() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "lbf2Bkg");
        return super.getLbf2Bkg();
    }

    @Override
    public Double getLbf2Tkt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "lbf2Tkt");
        return super.getLbf2Tkt();
    }

    @Override
    public Double getLbf3Bkg() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "lbf3Bkg");
        return super.getLbf3Bkg();
    }

    @Override
    public Double getLbf3Tkt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "lbf3Tkt");
        return super.getLbf3Tkt();
    }

    /**
     * getP3dBkg reports p3dBkg: the first letter is lowered and the digit stays where it is.
     */
    @Override
    public Double getP3dBkg() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "p3dBkg");
        return super.getP3dBkg();
    }

    @Override
    public Double getP3dTkt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "p3dTkt");
        return super.getP3dTkt();
    }

    /**
     * ctfBkg and ctfTkt close this block, each as a single Double read.
     */
    @Override
    public Double getCtfBkg() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "ctfBkg");
        return super.getCtfBkg();
    }

    @Override
    public Double getCtfTkt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "ctfTkt");
        return super.getCtfTkt();
    }

    /**
     * mcoFeesSum is a BigDecimal, and mcoFeesNumbers is a single String rather than a list, so one
     * call reports one read of the whole string.
     */
    @Override
    public BigDecimal getMcoFeesSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "mcoFeesSum");
        return super.getMcoFeesSum();
    }

    @Override
    public String getMcoFeesNumbers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "mcoFeesNumbers");
        return super.getMcoFeesNumbers();
    }

    /**
     * hasNotes is counted apart from notes at the top of the class, so checking the flag does not
     * record a read of notes.
     */
    @Override
    public boolean isHasNotes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "hasNotes");
        return super.isHasNotes();
    }

    /**
     * inFinanceDocuments and inDelivery use the same key names as in MCOFeesIndex and are kept
     * apart by the class argument.
     */
    @Override
    public boolean isInFinanceDocuments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "inFinanceDocuments");
        return super.isInFinanceDocuments();
    }

    @Override
    public boolean isInDelivery() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "inDelivery");
        return super.isInDelivery();
    }

    /**
     * Here branch and holding carry typed references, EntityReference<Branch> and
     * EntityReference<Holding>.
     */
    @Override
    public EntityReference<Branch> getBranch() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "branch");
        return super.getBranch();
    }

    @Override
    public EntityReference<Holding> getHolding() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "holding");
        return super.getHolding();
    }

    /**
     * The three agentPenalty keys differ only in their suffix, and each is counted on its own.
     */
    @Override
    public BigDecimal getAgentPenaltyForProduct() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "agentPenaltyForProduct");
        return super.getAgentPenaltyForProduct();
    }

    @Override
    public BigDecimal getAgentPenaltyForCommissions() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "agentPenaltyForCommissions");
        return super.getAgentPenaltyForCommissions();
    }

    @Override
    public BigDecimal getAgentPenaltyForFees() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "agentPenaltyForFees");
        return super.getAgentPenaltyForFees();
    }

    @Override
    public String getEmail() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "email");
        return super.getEmail();
    }

    /**
     * isInterline and isCodeshare report interline and codeshare.
     */
    @Override
    public boolean isInterline() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "interline");
        return super.isInterline();
    }

    @Override
    public boolean isCodeshare() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "codeshare");
        return super.isCodeshare();
    }

    /**
     * profileGroup is a single ProfileGroupReference; the clientGroups list near the end is
     * reported under a different key.
     */
    @Override
    public ProfileGroupReference getProfileGroup() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "profileGroup");
        return super.getProfileGroup();
    }

    /**
     * As in MCOFeesIndex, the cost center has single and list forms, six keys in all.
     */
    @Override
    public String getCostCenter() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "costCenter");
        return super.getCostCenter();
    }

    @Override
    public String getCostCenterLocalValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "costCenterLocalValue");
        return super.getCostCenterLocalValue();
    }

    @Override
    public String getCostCenterEnglishValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "costCenterEnglishValue");
        return super.getCostCenterEnglishValue();
    }

    @Override
    public String getRouteLineCodes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "routeLineCodes");
        return super.getRouteLineCodes();
    }

    @Override
    public String getValidatingCarrierCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "validatingCarrierCode");
        return super.getValidatingCarrierCode();
    }

    /**
     * hasPendingSsrs, hasErrorSsrs and ssrLastDate are three separate keys.
     */
    @Override
    public boolean isHasPendingSsrs() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "hasPendingSsrs");
        return super.isHasPendingSsrs();
    }

    @Override
    public boolean isHasErrorSsrs() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "hasErrorSsrs");
        return super.isHasErrorSsrs();
    }

    @Override
    public Date getSsrLastDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "ssrLastDate");
        return super.getSsrLastDate();
    }

    /**
     * reservationType, reservationStatus and reservationDate are separate reads, each reported
     * under its own key.
     */
    @Override
    public ReservationType getReservationType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "reservationType");
        return super.getReservationType();
    }

    @Override
    public String getComments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "comments");
        return super.getComments();
    }

    @Override
    public MCOReservationRequestStatus getMcoReservationRequestStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "mcoReservationRequestStatus");
        return super.getMcoReservationRequestStatus();
    }

    /**
     * pcc, bookingPcc and bookingPccList are three distinct keys.
     */
    @Override
    public String getPcc() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "pcc");
        return super.getPcc();
    }

    @Override
    public String getBookingPcc() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "bookingPcc");
        return super.getBookingPcc();
    }

    @Override
    public ReservationStatus getReservationStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "reservationStatus");
        return super.getReservationStatus();
    }

    @Override
    public Date getReservationDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "reservationDate");
        return super.getReservationDate();
    }

    @Override
    public CouponStatusState getCouponStatusState() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "couponStatusState");
        return super.getCouponStatusState();
    }

    /**
     * warningAboutExpiring returns a Date and is reported under that exact key.
     */
    @Override
    public Date getWarningAboutExpiring() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "warningAboutExpiring");
        return super.getWarningAboutExpiring();
    }

    /**
     * From here on, each list getter sends one statistic per call. The list is returned as super
     * gives it, so iterating over it or indexing into it triggers nothing further.
     */
    @Override
    public List<EntityReference<Organization>> getPayers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "payers");
        return super.getPayers();
    }

    @Override
    public List<String> getRecordLocators() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "recordLocators");
        return super.getRecordLocators();
    }

    @Override
    public List<GdsName> getGdsNames() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "gdsNames");
        return super.getGdsNames();
    }

    @Override
    public List<String> getTicketNumbers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "ticketNumbers");
        return super.getTicketNumbers();
    }

    @Override
    public List<String> getPassengerPassportNumbers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "passengerPassportNumbers");
        return super.getPassengerPassportNumbers();
    }

    @Override
    public List<String> getBookingAgentCodes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "bookingAgentCodes");
        return super.getBookingAgentCodes();
    }

    /**
     * getSncs reports sncs.
     */
    @Override
    public List<String> getSncs() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "sncs");
        return super.getSncs();
    }

    /**
     * The five FOP type lists are split by party and by fees; for example, clientFopTypes and
     * clientFeesFopTypes are distinct keys.
     */
    @Override
    public List<PaymentType> getClientFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "clientFopTypes");
        return super.getClientFopTypes();
    }

    @Override
    public List<PaymentType> getClientFeesFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "clientFeesFopTypes");
        return super.getClientFeesFopTypes();
    }

    @Override
    public List<PaymentType> getSubagentFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "subagentFopTypes");
        return super.getSubagentFopTypes();
    }

    @Override
    public List<PaymentType> getSubagentFeesFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "subagentFeesFopTypes");
        return super.getSubagentFeesFopTypes();
    }

    @Override
    public List<PaymentType> getVendorFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "vendorFopTypes");
        return super.getVendorFopTypes();
    }

    @Override
    public List<String> getClassOfBookingCodes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "classOfBookingCodes");
        return super.getClassOfBookingCodes();
    }

    @Override
    public List<String> getFlightNos() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "flightNos");
        return super.getFlightNos();
    }

    @Override
    public List<String> getFareBasises() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "fareBasises");
        return super.getFareBasises();
    }

    /**
     * Dictionary reference lists such as operatingCarriers, routeCities and routeCountries are
     * returned as super holds them.
     */
    @Override
    public List<DictionaryReference<Airline>> getOperatingCarriers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "operatingCarriers");
        return super.getOperatingCarriers();
    }

    @Override
    public List<DictionaryReference<GeoLocation>> getRouteCities() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "routeCities");
        return super.getRouteCities();
    }

    @Override
    public List<DictionaryReference<Country>> getRouteCountries() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "routeCountries");
        return super.getRouteCountries();
    }

    @Override
    public List<String> getCostCenterList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "costCenterList");
        return super.getCostCenterList();
    }

    @Override
    public List<String> getCostCenterLocalValueList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "costCenterLocalValueList");
        return super.getCostCenterLocalValueList();
    }

    @Override
    public List<String> getCostCenterEnglishValueList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "costCenterEnglishValueList");
        return super.getCostCenterEnglishValueList();
    }

    @Override
    public List<DictionaryReference<ProfileGroup>> getClientGroups() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "clientGroups");
        return super.getClientGroups();
    }

    /**
     * airlineLocators is separate from recordLocators and displayedRecordLocator.
     */
    @Override
    public List<String> getAirlineLocators() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "airlineLocators");
        return super.getAirlineLocators();
    }

    @Override
    public List<DictionaryReference<Aircraft>> getAircrafts() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "aircrafts");
        return super.getAircrafts();
    }

    /**
     * A ProductIndex getter that is not overridden in this class reports no statistics. Counting
     * it needs an override here that follows the same report-then-delegate pattern.
     */
    @Override
    public List<String> getBookingPccList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.ProductIndex", "bookingPccList");
        return super.getBookingPccList();
    }
}
