/*
 * Counts reads of a product index row. Each overridden getter of CommonProductIndex reports the
 * property it serves to the handler returned by IndexUsageHandler.get(), under the base class
 * name, then returns the base getter's result unchanged. Values are never computed, cached or
 * altered here. The subclass holds no field besides its serialVersionUID, so it can stand in for a
 * plain CommonProductIndex wherever one is read. Each call makes one report, keyed by class name
 * plus a property name derived from the getter. No setter is overridden, so only reads are
 * recorded.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceCategory;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.profile.AgreementType;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class InstrumentedCommonProductIndex extends CommonProductIndex {

    /**
     * This serialVersionUID is separate from the FOP index subclass's. Editing it breaks
     * deserialization of instances already serialized under the current value.
     */
    private static final long serialVersionUID = 2174047842387256464L;

    /**
     * Construction only hands the uid to CommonProductIndex and reports nothing. Counting starts
     * with the first getter call on the instance.
     */
    public InstrumentedCommonProductIndex(String uid) {
        super(uid);
    }

    /**
     * Each override calls the handler before super. A read is therefore counted even when the base
     * getter returns null or throws.
     */
    @Override
    public List<String> getSystemNumbers() {
        // The first argument is a literal fully qualified name of CommonProductIndex, not a value
        // derived from getClass(). It stays the same for this subclass and would not follow a
        // rename or move of the base class.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "systemNumbers");
        return super.getSystemNumbers();
    }

    /**
     * firstSystemNumber and systemNumbers are separate keys. If the base getFirstSystemNumber read
     * the list through getSystemNumbers(), Java would dispatch that inner call to the override
     * above, and one call here would count both keys.
     */
    @Override
    public String getFirstSystemNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "firstSystemNumber");
        return super.getFirstSystemNumber();
    }

    /**
     * The key drops the get prefix and lowers the next letter. For example, getProductVoidingUid
     * reports productVoidingUid.
     */
    @Override
    public String getProductVoidingUid() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "productVoidingUid");
        return super.getProductVoidingUid();
    }

    /**
     * Boolean getters lose only their is prefix in the key. isFullRefund reports fullRefund, and
     * isTripartiteDiscount reports tripartiteDiscount.
     */
    @Override
    public boolean isFullRefund() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "fullRefund");
        return super.isFullRefund();
    }

    @Override
    public boolean isTripartiteDiscount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "tripartiteDiscount");
        return super.isTripartiteDiscount();
    }

    /**
     * These overrides return the raw EntityReference type, matching the base signatures, while the
     * FOP index subclass uses parameterized references. Code copied between the two classes must
     * keep each class's own return types.
     */
    @Override
    public EntityReference getKeyContactPersonProfile() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "keyContactPersonProfile");
        return super.getKeyContactPersonProfile();
    }

    /**
     * customerProfile and keyContactPersonProfile are counted under separate keys, even though
     * both return the same raw reference type.
     */
    @Override
    public EntityReference getCustomerProfile() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "customerProfile");
        return super.getCustomerProfile();
    }

    @Override
    public String getRecordLocator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "recordLocator");
        return super.getRecordLocator();
    }

    /**
     * gdsName, displayedGdsName and rulesGdsName all return GdsName but are counted under three
     * keys. The statistics therefore show which of the three a caller asked for.
     */
    @Override
    public GdsName getGdsName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "gdsName");
        return super.getGdsName();
    }

    /**
     * recordLocator and displayedRecordLocator are also counted apart. Reading the displayed one
     * does not count as reading the plain one, unless the base getter itself calls
     * getRecordLocator().
     */
    @Override
    public String getDisplayedRecordLocator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "displayedRecordLocator");
        return super.getDisplayedRecordLocator();
    }

    @Override
    public GdsName getDisplayedGdsName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "displayedGdsName");
        return super.getDisplayedGdsName();
    }

    @Override
    public GdsName getRulesGdsName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "rulesGdsName");
        return super.getRulesGdsName();
    }

    /**
     * blankOwnerCode also exists in the FOP index subclass. Each class passes its own base class
     * name, so the two counts stay under different class keys even though the property name is the
     * same.
     */
    @Override
    public String getBlankOwnerCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "blankOwnerCode");
        return super.getBlankOwnerCode();
    }

    @Override
    public String getBlankOwnerAirlineNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "blankOwnerAirlineNumber");
        return super.getBlankOwnerAirlineNumber();
    }

    @Override
    public String getSystemNumberPrefix() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "systemNumberPrefix");
        return super.getSystemNumberPrefix();
    }

    /**
     * pcc and bookingPcc are distinct keys. bookingPccList further down is a third key, for the
     * list form.
     */
    @Override
    public String getPcc() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "pcc");
        return super.getPcc();
    }

    @Override
    public String getBookingPcc() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "bookingPcc");
        return super.getBookingPcc();
    }

    /**
     * issuingAgentCode and bookingAgentCode are counted apart. bookingAgentCodes near the end is
     * the list form, with its own key.
     */
    @Override
    public String getIssuingAgentCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "issuingAgentCode");
        return super.getIssuingAgentCode();
    }

    @Override
    public String getBookingAgentCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "bookingAgentCode");
        return super.getBookingAgentCode();
    }

    @Override
    public ProductStatus getStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "status");
        return super.getStatus();
    }

    /**
     * issueDate and issueDateTime report separately, as do unholdDate and unholdDateTime below. A
     * caller reading both members of a pair registers two reports.
     */
    @Override
    public Date getIssueDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "issueDate");
        return super.getIssueDate();
    }

    @Override
    public Date getIssueDateTime() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "issueDateTime");
        return super.getIssueDateTime();
    }

    @Override
    public Date getUnholdDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "unholdDate");
        return super.getUnholdDate();
    }

    @Override
    public Date getUnholdDateTime() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "unholdDateTime");
        return super.getUnholdDateTime();
    }

    /**
     * isOnHold reports onHold. It is counted apart from the unhold dates above, even when callers
     * read them together.
     */
    @Override
    public boolean isOnHold() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "onHold");
        return super.isOnHold();
    }

    @Override
    public Date getFirstTravelDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "firstTravelDate");
        return super.getFirstTravelDate();
    }

    @Override
    public Date getLastTravelDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "lastTravelDate");
        return super.getLastTravelDate();
    }

    /**
     * salesPoint and reservationSalesPoint are two keys for two getters of the same raw
     * EntityReference type.
     */
    @Override
    public EntityReference getSalesPoint() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "salesPoint");
        return super.getSalesPoint();
    }

    @Override
    public EntityReference getReservationSalesPoint() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "reservationSalesPoint");
        return super.getReservationSalesPoint();
    }

    @Override
    public EntityReference getAgency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "agency");
        return super.getAgency();
    }

    /**
     * agent, sellAgent and bookingAgent each have their own key, so read counts can be compared
     * for each role.
     */
    @Override
    public EntityReference getAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "agent");
        return super.getAgent();
    }

    @Override
    public EntityReference getSellAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "sellAgent");
        return super.getSellAgent();
    }

    @Override
    public EntityReference getBookingAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "bookingAgent");
        return super.getBookingAgent();
    }

    @Override
    public EntityReference getSubagency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "subagency");
        return super.getSubagency();
    }

    @Override
    public String getValidatorCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "validatorCode");
        return super.getValidatorCode();
    }

    @Override
    public EntityReference getBlankOwner() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "blankOwner");
        return super.getBlankOwner();
    }

    /**
     * carrier is a single AirlineReference with its own key. operatingCarriers near the end is a
     * separate list getter and is counted on its own.
     */
    @Override
    public AirlineReference getCarrier() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "carrier");
        return super.getCarrier();
    }

    @Override
    public String getRouteLine() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "routeLine");
        return super.getRouteLine();
    }

    /**
     * The Integer result is passed through as a boxed value. A null from the base getter reaches
     * the caller unchanged, and the read is still counted.
     */
    @Override
    public Integer getSegmentsCount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "segmentsCount");
        return super.getSegmentsCount();
    }

    @Override
    public boolean isChecked() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "checked");
        return super.isChecked();
    }

    @Override
    public boolean isCompleted() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "completed");
        return super.isCompleted();
    }

    /**
     * isValid reports valid. The key has no is prefix, so a search for isValid in the statistics
     * would find nothing.
     */
    @Override
    public boolean isValid() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "valid");
        return super.isValid();
    }

    /**
     * isEticket reports eticket in lower case. The rule lowers the first letter after the prefix,
     * and here that is the only letter affected.
     */
    @Override
    public boolean isEticket() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "eticket");
        return super.isEticket();
    }

    @Override
    public BigDecimal getPenalty() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "penalty");
        return super.getPenalty();
    }

    @Override
    public BigDecimal getEquivalentFare() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "equivalentFare");
        return super.getEquivalentFare();
    }

    @Override
    public String getEquivalentFareCurrency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "equivalentFareCurrency");
        return super.getEquivalentFareCurrency();
    }

    @Override
    public boolean isIncludeVat() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "includeVat");
        return super.isIncludeVat();
    }

    @Override
    public String getRelatedTicketNo() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "relatedTicketNo");
        return super.getRelatedTicketNo();
    }

    @Override
    public BlankTypeReference getBlankType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "blankType");
        return super.getBlankType();
    }

    @Override
    public String getProviderName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "providerName");
        return super.getProviderName();
    }

    @Override
    public String getProviderCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "providerCode");
        return super.getProviderCode();
    }

    /**
     * The five flags from here to isHasShipmentErrors report as hasWarnings,
     * hasStockControlErrors, hasErrors, hasRulesErrors and hasShipmentErrors. Only is is removed;
     * has stays in the key.
     */
    @Override
    public boolean isHasWarnings() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "hasWarnings");
        return super.isHasWarnings();
    }

    @Override
    public boolean isHasStockControlErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "hasStockControlErrors");
        return super.isHasStockControlErrors();
    }

    @Override
    public boolean isHasErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "hasErrors");
        return super.isHasErrors();
    }

    @Override
    public boolean isHasRulesErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "hasRulesErrors");
        return super.isHasRulesErrors();
    }

    @Override
    public boolean isHasShipmentErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "hasShipmentErrors");
        return super.isHasShipmentErrors();
    }

    @Override
    public TicketType getTicketType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "ticketType");
        return super.getTicketType();
    }

    @Override
    public TravelSubject getTravelSubject() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "travelSubject");
        return super.getTravelSubject();
    }

    @Override
    public ProductType getProductType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "productType");
        return super.getProductType();
    }

    /**
     * totalSum, taxesSum, taxesForBlankSum and otherTaxesSum are reported one by one. A caller
     * that adds them together registers four reads.
     */
    @Override
    public BigDecimal getTotalSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "totalSum");
        return super.getTotalSum();
    }

    @Override
    public BigDecimal getTaxesSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "taxesSum");
        return super.getTaxesSum();
    }

    @Override
    public BigDecimal getTaxesForBlankSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "taxesForBlankSum");
        return super.getTaxesForBlankSum();
    }

    @Override
    public BigDecimal getOtherTaxesSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "otherTaxesSum");
        return super.getOtherTaxesSum();
    }

    /**
     * Rate getters return Double, while the matching value getters return BigDecimal. Each
     * override keeps its base type, because a different return type would not compile as an
     * override.
     */
    @Override
    public Double getVendorCommissionRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "vendorCommissionRate");
        return super.getVendorCommissionRate();
    }

    @Override
    public Double getSubagencyCommissionRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "subagencyCommissionRate");
        return super.getSubagencyCommissionRate();
    }

    @Override
    public Double getClientCommissionRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientCommissionRate");
        return super.getClientCommissionRate();
    }

    /**
     * Commission, fee and bonus values are counted per party. Vendor, subagency and client each
     * get their own key for rate and for value.
     */
    @Override
    public BigDecimal getVendorCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "vendorCommissionValue");
        return super.getVendorCommissionValue();
    }

    @Override
    public BigDecimal getSubagencyCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "subagencyCommissionValue");
        return super.getSubagencyCommissionValue();
    }

    @Override
    public BigDecimal getClientCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientCommissionValue");
        return super.getClientCommissionValue();
    }

    @Override
    public Double getVendorFeeRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "vendorFeeRate");
        return super.getVendorFeeRate();
    }

    @Override
    public Double getSubagencyFeeRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "subagencyFeeRate");
        return super.getSubagencyFeeRate();
    }

    @Override
    public Double getClientFeeRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientFeeRate");
        return super.getClientFeeRate();
    }

    @Override
    public BigDecimal getVendorFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "vendorFeeValue");
        return super.getVendorFeeValue();
    }

    @Override
    public BigDecimal getSubagencyFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "subagencyFeeValue");
        return super.getSubagencyFeeValue();
    }

    /**
     * subagencyHiddenFeeValue has a key distinct from subagencyFeeValue, so the two are never
     * merged in the counts.
     */
    @Override
    public BigDecimal getSubagencyHiddenFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "subagencyHiddenFeeValue");
        return super.getSubagencyHiddenFeeValue();
    }

    @Override
    public BigDecimal getClientFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientFeeValue");
        return super.getClientFeeValue();
    }

    /**
     * clientServiceFeeValue and clientPaymentFeeValue are separate from clientFeeValue.
     * vendorPaymentFeeValue below is counted on its own as well.
     */
    @Override
    public BigDecimal getClientServiceFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientServiceFeeValue");
        return super.getClientServiceFeeValue();
    }

    @Override
    public BigDecimal getClientPaymentFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientPaymentFeeValue");
        return super.getClientPaymentFeeValue();
    }

    @Override
    public BigDecimal getVendorPaymentFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "vendorPaymentFeeValue");
        return super.getVendorPaymentFeeValue();
    }

    @Override
    public Double getVendorBonusRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "vendorBonusRate");
        return super.getVendorBonusRate();
    }

    @Override
    public BigDecimal getVendorBonusValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "vendorBonusValue");
        return super.getVendorBonusValue();
    }

    @Override
    public Double getSubagencyBonusRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "subagencyBonusRate");
        return super.getSubagencyBonusRate();
    }

    @Override
    public BigDecimal getSubagencyBonusValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "subagencyBonusValue");
        return super.getSubagencyBonusValue();
    }

    @Override
    public Double getClientBonusRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientBonusRate");
        return super.getClientBonusRate();
    }

    @Override
    public BigDecimal getClientBonusValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientBonusValue");
        return super.getClientBonusValue();
    }

    /**
     * Contract penalty values are counted per party. They are separate from getPenalty and from
     * getSubagencyContractPenalty further down, which is a different getter with its own key.
     */
    @Override
    public BigDecimal getVendorContractPenaltyValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "vendorContractPenaltyValue");
        return super.getVendorContractPenaltyValue();
    }

    @Override
    public BigDecimal getSubagencyContractPenaltyValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "subagencyContractPenaltyValue");
        return super.getSubagencyContractPenaltyValue();
    }

    @Override
    public BigDecimal getClientContractPenaltyValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientContractPenaltyValue");
        return super.getClientContractPenaltyValue();
    }

    @Override
    public BigDecimal getClientFareValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientFareValue");
        return super.getClientFareValue();
    }

    @Override
    public BigDecimal getClientTaxesValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientTaxesValue");
        return super.getClientTaxesValue();
    }

    @Override
    public String getClientCurrency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientCurrency");
        return super.getClientCurrency();
    }

    @Override
    public String getClientContractNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientContractNumber");
        return super.getClientContractNumber();
    }

    @Override
    public String getVendorContractNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "vendorContractNumber");
        return super.getVendorContractNumber();
    }

    /**
     * The five subagencyContract amounts, from fare through total sum, have keys of their own.
     * Reading them never counts toward the top-level fare, penalty or tax sums.
     */
    @Override
    public BigDecimal getSubagencyContractFare() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "subagencyContractFare");
        return super.getSubagencyContractFare();
    }

    @Override
    public BigDecimal getSubagencyContractPenalty() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "subagencyContractPenalty");
        return super.getSubagencyContractPenalty();
    }

    @Override
    public BigDecimal getSubagencyContractTaxesForBlankSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "subagencyContractTaxesForBlankSum");
        return super.getSubagencyContractTaxesForBlankSum();
    }

    @Override
    public BigDecimal getSubagencyContractOtherTaxesSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "subagencyContractOtherTaxesSum");
        return super.getSubagencyContractOtherTaxesSum();
    }

    @Override
    public BigDecimal getSubagencyContractTotalSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "subagencyContractTotalSum");
        return super.getSubagencyContractTotalSum();
    }

    @Override
    public EntityReference getClient() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "client");
        return super.getClient();
    }

    @Override
    public String getClientAccountingCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientAccountingCode");
        return super.getClientAccountingCode();
    }

    /**
     * dateOfClientPayment and dateOfVendorPayment report separately.
     */
    @Override
    public Date getDateOfClientPayment() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "dateOfClientPayment");
        return super.getDateOfClientPayment();
    }

    @Override
    public Date getDateOfVendorPayment() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "dateOfVendorPayment");
        return super.getDateOfVendorPayment();
    }

    /**
     * The OperationBatch object is returned as the base returns it. The getter call is counted
     * once; calls made afterwards on the returned object are not counted here.
     */
    @Override
    public OperationBatch getOperationBatch() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "operationBatch");
        return super.getOperationBatch();
    }

    @Override
    public EntityReference getSupplier() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "supplier");
        return super.getSupplier();
    }

    @Override
    public String getSortingTicketNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "sortingTicketNumber");
        return super.getSortingTicketNumber();
    }

    @Override
    public EntityReference getClientFopAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientFopAgent");
        return super.getClientFopAgent();
    }

    @Override
    public boolean isHasClientDebt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "hasClientDebt");
        return super.isHasClientDebt();
    }

    @Override
    public String getMilitaryClaimNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "militaryClaimNumber");
        return super.getMilitaryClaimNumber();
    }

    @Override
    public Double getVatRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "vatRate");
        return super.getVatRate();
    }

    @Override
    public BigDecimal getVatValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "vatValue");
        return super.getVatValue();
    }

    @Override
    public Date getCancellationDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "cancellationDate");
        return super.getCancellationDate();
    }

    /**
     * The FOP amounts use the prefix subagent, not subagency, and their keys copy that spelling
     * exactly. Lookups by name must match the getter, such as subagentFopAmount.
     */
    @Override
    public BigDecimal getVendorFopAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "vendorFopAmount");
        return super.getVendorFopAmount();
    }

    @Override
    public BigDecimal getSubagentFopAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "subagentFopAmount");
        return super.getSubagentFopAmount();
    }

    @Override
    public BigDecimal getClientFopAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientFopAmount");
        return super.getClientFopAmount();
    }

    /**
     * clientFopAddAmount and clientFopTotalAddAmount are two separate keys. Reading the total does
     * not count as reading the add amount.
     */
    @Override
    public BigDecimal getClientFopAddAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientFopAddAmount");
        return super.getClientFopAddAmount();
    }

    @Override
    public BigDecimal getClientFopTotalAddAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientFopTotalAddAmount");
        return super.getClientFopTotalAddAmount();
    }

    @Override
    public boolean isHasUserErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "hasUserErrors");
        return super.isHasUserErrors();
    }

    @Override
    public boolean isHasOtherErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "hasOtherErrors");
        return super.isHasOtherErrors();
    }

    @Override
    public WorkflowStatus getWorkflowStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "workflowStatus");
        return super.getWorkflowStatus();
    }

    @Override
    public Date getTimeLimit() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "timeLimit");
        return super.getTimeLimit();
    }

    /**
     * bookingNumber is also counted by the FOP index subclass, but under CommonProductFopIndex.
     * Reads from the two kinds of index are not added together.
     */
    @Override
    public String getBookingNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "bookingNumber");
        return super.getBookingNumber();
    }

    @Override
    public Date getBookingCreateDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "bookingCreateDate");
        return super.getBookingCreateDate();
    }

    @Override
    public ServiceLocationType getServiceLocationType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "serviceLocationType");
        return super.getServiceLocationType();
    }

    @Override
    public BigDecimal getAgentPenaltyForService() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "agentPenaltyForService");
        return super.getAgentPenaltyForService();
    }

    @Override
    public BigDecimal getAgentPenaltyForCommissions() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "agentPenaltyForCommissions");
        return super.getAgentPenaltyForCommissions();
    }

    @Override
    public BigDecimal getAgentPenaltyForFees() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "agentPenaltyForFees");
        return super.getAgentPenaltyForFees();
    }

    /**
     * clientCardVendor and supplierCardVendor both return CardVendor but keep separate keys.
     */
    @Override
    public CardVendor getClientCardVendor() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientCardVendor");
        return super.getClientCardVendor();
    }

    @Override
    public CardVendor getSupplierCardVendor() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "supplierCardVendor");
        return super.getSupplierCardVendor();
    }

    @Override
    public boolean isHasNotes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "hasNotes");
        return super.isHasNotes();
    }

    @Override
    public boolean isInFinanceDocuments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "inFinanceDocuments");
        return super.isInFinanceDocuments();
    }

    @Override
    public boolean isInDelivery() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "inDelivery");
        return super.isInDelivery();
    }

    @Override
    public EntityReference getBranch() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "branch");
        return super.getBranch();
    }

    @Override
    public EntityReference getHolding() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "holding");
        return super.getHolding();
    }

    @Override
    public String getEmail() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "email");
        return super.getEmail();
    }

    @Override
    public String getDescription() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "description");
        return super.getDescription();
    }

    @Override
    public ProfileGroupReference getProfileGroup() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "profileGroup");
        return super.getProfileGroup();
    }

    /**
     * costCenter, costCenterLocalValue and costCenterEnglishValue are single values. The list
     * forms near the end have keys ending in List and are counted separately.
     */
    @Override
    public String getCostCenter() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "costCenter");
        return super.getCostCenter();
    }

    @Override
    public String getCostCenterLocalValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "costCenterLocalValue");
        return super.getCostCenterLocalValue();
    }

    @Override
    public String getCostCenterEnglishValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "costCenterEnglishValue");
        return super.getCostCenterEnglishValue();
    }

    /**
     * routeLineCodes is separate from routeLine, even though both are strings describing the
     * route.
     */
    @Override
    public String getRouteLineCodes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "routeLineCodes");
        return super.getRouteLineCodes();
    }

    @Override
    public ReservationType getReservationType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "reservationType");
        return super.getReservationType();
    }

    /**
     * nextProductUid is counted apart from productVoidingUid. Neither key covers the uid passed to
     * the constructor.
     */
    @Override
    public String getNextProductUid() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "nextProductUid");
        return super.getNextProductUid();
    }

    @Override
    public String getComments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "comments");
        return super.getComments();
    }

    @Override
    public BigDecimal getHotelBaseSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "hotelBaseSum");
        return super.getHotelBaseSum();
    }

    /**
     * The key hotelComissionSum follows the getter's spelling exactly. Any lookup of this
     * statistic by name must use that same spelling.
     */
    @Override
    public BigDecimal getHotelComissionSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "hotelComissionSum");
        return super.getHotelComissionSum();
    }

    @Override
    public String getHotelName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "hotelName");
        return super.getHotelName();
    }

    @Override
    public CountryReference getHotelCountry() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "hotelCountry");
        return super.getHotelCountry();
    }

    @Override
    public GeoLocationReference getHotelCity() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "hotelCity");
        return super.getHotelCity();
    }

    @Override
    public Date getHotelCheckInDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "hotelCheckInDate");
        return super.getHotelCheckInDate();
    }

    @Override
    public Date getHotelCheckOutDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "hotelCheckOutDate");
        return super.getHotelCheckOutDate();
    }

    /**
     * firstDepartureDate and lastArrivalDate are separate keys from firstTravelDate and
     * lastTravelDate above.
     */
    @Override
    public Date getFirstDepartureDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "firstDepartureDate");
        return super.getFirstDepartureDate();
    }

    @Override
    public Date getLastArrivalDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "lastArrivalDate");
        return super.getLastArrivalDate();
    }

    @Override
    public EntityReference getMediator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "mediator");
        return super.getMediator();
    }

    /**
     * shipmentsDate and shipmentsDateSubagent report separately. The productVoiding versions
     * further down have keys of their own.
     */
    @Override
    public Date getShipmentsDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "shipmentsDate");
        return super.getShipmentsDate();
    }

    @Override
    public Date getShipmentsDateSubagent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "shipmentsDateSubagent");
        return super.getShipmentsDateSubagent();
    }

    @Override
    public EntityReference getClientPrepaymentDocument() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientPrepaymentDocument");
        return super.getClientPrepaymentDocument();
    }

    @Override
    public EntityReference getSubagentPrepaymentDocument() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "subagentPrepaymentDocument");
        return super.getSubagentPrepaymentDocument();
    }

    /**
     * isFopComponentsAllUsed reports fopComponentsAllUsed. isProductVoidingFopComponentsAllUsed
     * below is a different key.
     */
    @Override
    public boolean isFopComponentsAllUsed() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "fopComponentsAllUsed");
        return super.isFopComponentsAllUsed();
    }

    @Override
    public EntityReference getUniversalProductDescription() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "universalProductDescription");
        return super.getUniversalProductDescription();
    }

    @Override
    public AdditionalServiceCategory getAdditionalServiceCategory() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "additionalServiceCategory");
        return super.getAdditionalServiceCategory();
    }

    /**
     * The bsp commission rate and value are counted apart from the vendor, subagency and client
     * commission keys above.
     */
    @Override
    public Double getBspCommissionRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "bspCommissionRate");
        return super.getBspCommissionRate();
    }

    @Override
    public BigDecimal getBspCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "bspCommissionValue");
        return super.getBspCommissionValue();
    }

    @Override
    public ReservationStatus getReservationStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "reservationStatus");
        return super.getReservationStatus();
    }

    @Override
    public AgreementType getVendorContractAgreementType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "vendorContractAgreementType");
        return super.getVendorContractAgreementType();
    }

    @Override
    public AgreementType getClientContractAgreementType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientContractAgreementType");
        return super.getClientContractAgreementType();
    }

    @Override
    public BigDecimal getBaseSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "baseSum");
        return super.getBaseSum();
    }

    /**
     * Keys with the productVoiding prefix keep it. Reads of the voiding product's data are
     * therefore counted apart from the product's own ticketType and shipment dates.
     */
    @Override
    public boolean isProductVoidingFopComponentsAllUsed() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "productVoidingFopComponentsAllUsed");
        return super.isProductVoidingFopComponentsAllUsed();
    }

    @Override
    public TicketType getProductVoidingTicketType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "productVoidingTicketType");
        return super.getProductVoidingTicketType();
    }

    @Override
    public Date getProductVoidingShipmentsDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "productVoidingShipmentsDate");
        return super.getProductVoidingShipmentsDate();
    }

    @Override
    public Date getProductVoidingShipmentsDateSubagent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "productVoidingShipmentsDateSubagent");
        return super.getProductVoidingShipmentsDateSubagent();
    }

    /**
     * List getters report once per call and return the base list reference unchanged. Iterating
     * over it, checking its size or changing it through that reference is not counted.
     */
    @Override
    public List<EntityReference> getClientShipments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientShipments");
        return super.getClientShipments();
    }

    @Override
    public List<EntityReference> getSubagencyShipments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "subagencyShipments");
        return super.getSubagencyShipments();
    }

    /**
     * recordLocators is the list key and recordLocator the single-value key. Reading the list
     * never counts toward the single value.
     */
    @Override
    public List<String> getRecordLocators() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "recordLocators");
        return super.getRecordLocators();
    }

    @Override
    public List<GdsName> getGdsNames() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "gdsNames");
        return super.getGdsNames();
    }

    @Override
    public List<String> getBookingPccList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "bookingPccList");
        return super.getBookingPccList();
    }

    @Override
    public List<String> getBookingAgentCodes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "bookingAgentCodes");
        return super.getBookingAgentCodes();
    }

    @Override
    public List<String> getTravellersPassportsNumbers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "travellersPassportsNumbers");
        return super.getTravellersPassportsNumbers();
    }

    @Override
    public List<String> getTravellersNames() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "travellersNames");
        return super.getTravellersNames();
    }

    @Override
    public List<EntityReference> getPassengers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "passengers");
        return super.getPassengers();
    }

    /**
     * The key sncs copies the getter name without expanding it, following the same prefix rule as
     * the others.
     */
    @Override
    public List<String> getSncs() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "sncs");
        return super.getSncs();
    }

    /**
     * The five PaymentType list getters, for client, client fees, subagent, subagent fees and
     * vendor, each report their own key.
     */
    @Override
    public List<PaymentType> getClientFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientFopTypes");
        return super.getClientFopTypes();
    }

    @Override
    public List<PaymentType> getClientFeesFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientFeesFopTypes");
        return super.getClientFeesFopTypes();
    }

    @Override
    public List<PaymentType> getSubagentFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "subagentFopTypes");
        return super.getSubagentFopTypes();
    }

    @Override
    public List<PaymentType> getSubagentFeesFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "subagentFeesFopTypes");
        return super.getSubagentFeesFopTypes();
    }

    @Override
    public List<PaymentType> getVendorFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "vendorFopTypes");
        return super.getVendorFopTypes();
    }

    @Override
    public List<AirlineReference> getOperatingCarriers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "operatingCarriers");
        return super.getOperatingCarriers();
    }

    @Override
    public List<String> getCostCenterList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "costCenterList");
        return super.getCostCenterList();
    }

    @Override
    public List<String> getCostCenterLocalValueList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "costCenterLocalValueList");
        return super.getCostCenterLocalValueList();
    }

    @Override
    public List<String> getCostCenterEnglishValueList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "costCenterEnglishValueList");
        return super.getCostCenterEnglishValueList();
    }

    /**
     * clientGroups, subagencyGroups, travellersGroups and agentsGroups are separate list keys, and
     * profileGroup above is the single-value key.
     */
    @Override
    public List<ProfileGroupReference> getClientGroups() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "clientGroups");
        return super.getClientGroups();
    }

    @Override
    public List<ProfileGroupReference> getSubagencyGroups() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "subagencyGroups");
        return super.getSubagencyGroups();
    }

    @Override
    public List<EntityReference> getShipments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "shipments");
        return super.getShipments();
    }

    @Override
    public List<EntityReference> getPayers() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "payers");
        return super.getPayers();
    }

    @Override
    public List<EntityReference> getReceipts() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "receipts");
        return super.getReceipts();
    }

    @Override
    public List<ProfileGroupReference> getTravellersGroups() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "travellersGroups");
        return super.getTravellersGroups();
    }

    @Override
    public List<ProfileGroupReference> getAgentsGroups() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "agentsGroups");
        return super.getAgentsGroups();
    }

    @Override
    public List<String> getCustomerProfileEmploymentsUids() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "customerProfileEmploymentsUids");
        return super.getCustomerProfileEmploymentsUids();
    }

    /**
     * This is the last override. A getter added to CommonProductIndex without a matching override
     * here is read without being counted.
     */
    @Override
    public List<String> getExternalCodes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.CommonProductIndex", "externalCodes");
        return super.getExternalCodes();
    }
}
