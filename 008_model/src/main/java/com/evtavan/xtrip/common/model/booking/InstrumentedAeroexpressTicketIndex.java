/*
 * Wraps the Aeroexpress ticket index so that property reads are counted. Each overridden getter
 * first reports the parent index's fully qualified class name and the property's name to the
 * handler returned by IndexUsageHandler.get(), then returns what the superclass getter returns,
 * unchanged. Setters and all other inherited members are not overridden, so writes go uncounted
 * and behaviour otherwise matches the parent. An instance is built from a uid exactly as the
 * parent is, so it can stand wherever an AeroexpressTicketIndex is expected.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class InstrumentedAeroexpressTicketIndex extends AeroexpressTicketIndex {

    /**
     * The subclass declares no instance fields, so its serialized form adds nothing to the
     * parent's; the constant only pins this class's stream identifier.
     */
    private static final long serialVersionUID = -629386520597953090L;

    /**
     * The uid is handed to the parent constructor unchanged.
     */
    public InstrumentedAeroexpressTicketIndex(String uid) {
        super(uid);
    }

    /**
     * Reading bookingNumber records the pair (AeroexpressTicketIndex class name, "bookingNumber")
     * and then yields super's value. The stat is sent before delegating, so it is counted even if
     * the parent getter throws.
     */
    @Override
    public String getBookingNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "bookingNumber");
        return super.getBookingNumber();
    }

    /**
     * For boolean properties the key drops the is prefix: isForcedRefund reports "forcedRefund",
     * the bean property name rather than the method name.
     */
    @Override
    public boolean isForcedRefund() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "forcedRefund");
        return super.isForcedRefund();
    }

    /**
     * The class name is a string literal naming the parent type, not this subclass, so stats are
     * filed under the parent index's name.
     */
    @Override
    public String getRecordLocator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "recordLocator");
        return super.getRecordLocator();
    }

    /**
     * recordLocator and displayedRecordLocator are separate keys, so reading one does not count
     * toward the other.
     */
    @Override
    public String getDisplayedRecordLocator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "displayedRecordLocator");
        return super.getDisplayedRecordLocator();
    }

    /**
     * IndexUsageHandler.get() is called afresh on every read rather than kept in a field, so
     * whichever handler it returns at call time receives the stat.
     */
    @Override
    public GdsName getGdsName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "gdsName");
        return super.getGdsName();
    }

    /**
     * rulesGdsName and gdsName are tracked apart; a caller reading both records two entries, one
     * per getter call.
     */
    @Override
    public GdsName getRulesGdsName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "rulesGdsName");
        return super.getRulesGdsName();
    }

    /**
     * Every call counts once: reading ticketNumber three times in a loop issues three
     * statRetrieving calls.
     */
    @Override
    public String getTicketNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "ticketNumber");
        return super.getTicketNumber();
    }

    /**
     * Keys are plain literals that must equal the property name. Renaming providerSystemNumber in
     * the parent without editing this string still compiles, but the stat is filed under the old
     * name.
     */
    @Override
    public String getProviderSystemNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "providerSystemNumber");
        return super.getProviderSystemNumber();
    }

    /**
     * The returned value is not inspected, so a null emdNumber is counted the same as a present
     * one.
     */
    @Override
    public String getEmdNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "emdNumber");
        return super.getEmdNumber();
    }

    /**
     * Through dynamic dispatch, a call to getStatus() from the parent's own code also lands here
     * and is counted, not just reads by outside callers.
     */
    @Override
    public ProductStatus getStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "status");
        return super.getStatus();
    }

    @Override
    public String getTravellerName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "travellerName");
        return super.getTravellerName();
    }

    /**
     * issueDate here and issueDateTime further down are distinct keys, even though both return
     * Date.
     */
    @Override
    public Date getIssueDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "issueDate");
        return super.getIssueDate();
    }

    @Override
    public Date getDepartureDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "departureDate");
        return super.getDepartureDate();
    }

    /**
     * The reference comes back exactly as super returns it; nothing here copies or wraps it.
     */
    @Override
    public EntityReference getSalesPoint() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "salesPoint");
        return super.getSalesPoint();
    }

    @Override
    public EntityReference getAgency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "agency");
        return super.getAgency();
    }

    /**
     * agent and sellAgent report separate keys, so usage of each shows up on its own.
     */
    @Override
    public EntityReference getAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "agent");
        return super.getAgent();
    }

    @Override
    public EntityReference getSellAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "sellAgent");
        return super.getSellAgent();
    }

    /**
     * subagency is counted apart from agency even when a caller reads both to compare them.
     */
    @Override
    public EntityReference getSubagency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "subagency");
        return super.getSubagency();
    }

    @Override
    public String getPcc() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "pcc");
        return super.getPcc();
    }

    /**
     * blankOwner, provider and supplier are independent keys, each recorded only when its own
     * getter runs.
     */
    @Override
    public EntityReference getBlankOwner() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "blankOwner");
        return super.getBlankOwner();
    }

    @Override
    public EntityReference getProvider() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "provider");
        return super.getProvider();
    }

    @Override
    public String getScn() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "scn");
        return super.getScn();
    }

    /**
     * The key is "routeLine", copied from the getter name without its get prefix and with a
     * lowercase first letter.
     */
    @Override
    public String getRouteLine() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "routeLine");
        return super.getRouteLine();
    }

    /**
     * isChecked records "checked" and isCompleted records "completed": the prefix is removed and
     * the rest of the name kept as written.
     */
    @Override
    public boolean isChecked() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "checked");
        return super.isChecked();
    }

    @Override
    public boolean isCompleted() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "completed");
        return super.isCompleted();
    }

    /**
     * Only is is removed, so the key is "hasOtherErrors", not "otherErrors"; the other isHas
     * getters below follow the same rule.
     */
    @Override
    public boolean isHasOtherErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "hasOtherErrors");
        return super.isHasOtherErrors();
    }

    @Override
    public boolean isEticket() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "eticket");
        return super.isEticket();
    }

    /**
     * BigDecimal values pass through untouched; counting does not round, scale or compare them.
     */
    @Override
    public BigDecimal getPenalty() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "penalty");
        return super.getPenalty();
    }

    /**
     * equivalentFare and totalSum are separate keys even though both are BigDecimal amounts.
     */
    @Override
    public BigDecimal getEquivalentFare() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "equivalentFare");
        return super.getEquivalentFare();
    }

    @Override
    public BlankTypeReference getBlankType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "blankType");
        return super.getBlankType();
    }

    @Override
    public boolean isHasStockControlErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "hasStockControlErrors");
        return super.isHasStockControlErrors();
    }

    /**
     * hasErrors is counted apart from hasStockControlErrors and hasRulesErrors, so a caller
     * checking all three records three stats.
     */
    @Override
    public boolean isHasErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "hasErrors");
        return super.isHasErrors();
    }

    @Override
    public boolean isHasRulesErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "hasRulesErrors");
        return super.isHasRulesErrors();
    }

    @Override
    public boolean isHasNotes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "hasNotes");
        return super.isHasNotes();
    }

    /**
     * ticketType is counted here only for the single value; no separate list of ticket types
     * exists in this index.
     */
    @Override
    public TicketType getTicketType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "ticketType");
        return super.getTicketType();
    }

    @Override
    public BigDecimal getTotalSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "totalSum");
        return super.getTotalSum();
    }

    /**
     * Rates are boxed Double values, so a caller unboxing a null result into a double would throw;
     * the stat is already recorded by then.
     */
    @Override
    public Double getVendorCommissionRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "vendorCommissionRate");
        return super.getVendorCommissionRate();
    }

    @Override
    public Double getSubagencyCommissionRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "subagencyCommissionRate");
        return super.getSubagencyCommissionRate();
    }

    @Override
    public Double getClientCommissionRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "clientCommissionRate");
        return super.getClientCommissionRate();
    }

    /**
     * Rate and value of the same party are separate keys: vendorCommissionRate and
     * vendorCommissionValue each count only when their own getter runs.
     */
    @Override
    public BigDecimal getVendorCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "vendorCommissionValue");
        return super.getVendorCommissionValue();
    }

    @Override
    public BigDecimal getSubagencyCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "subagencyCommissionValue");
        return super.getSubagencyCommissionValue();
    }

    @Override
    public BigDecimal getClientCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "clientCommissionValue");
        return super.getClientCommissionValue();
    }

    /**
     * Fee getters repeat the vendor, subagency and client pattern of the commissions, with rate
     * and value keys kept apart.
     */
    @Override
    public Double getVendorFeeRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "vendorFeeRate");
        return super.getVendorFeeRate();
    }

    @Override
    public Double getSubagencyFeeRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "subagencyFeeRate");
        return super.getSubagencyFeeRate();
    }

    @Override
    public Double getClientFeeRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "clientFeeRate");
        return super.getClientFeeRate();
    }

    @Override
    public BigDecimal getVendorFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "vendorFeeValue");
        return super.getVendorFeeValue();
    }

    @Override
    public BigDecimal getSubagencyFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "subagencyFeeValue");
        return super.getSubagencyFeeValue();
    }

    @Override
    public BigDecimal getClientFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "clientFeeValue");
        return super.getClientFeeValue();
    }

    /**
     * The bonus getters interleave by party rather than by kind: vendor rate then value, then
     * subagency, then client.
     */
    @Override
    public Double getVendorBonusRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "vendorBonusRate");
        return super.getVendorBonusRate();
    }

    @Override
    public BigDecimal getVendorBonusValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "vendorBonusValue");
        return super.getVendorBonusValue();
    }

    @Override
    public Double getSubagencyBonusRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "subagencyBonusRate");
        return super.getSubagencyBonusRate();
    }

    @Override
    public BigDecimal getSubagencyBonusValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "subagencyBonusValue");
        return super.getSubagencyBonusValue();
    }

    @Override
    public Double getClientBonusRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "clientBonusRate");
        return super.getClientBonusRate();
    }

    @Override
    public BigDecimal getClientBonusValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "clientBonusValue");
        return super.getClientBonusValue();
    }

    /**
     * client, clientAccountingCode and clientFopAgent are three separate keys, even though they
     * describe the same party.
     */
    @Override
    public EntityReference getClient() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "client");
        return super.getClient();
    }

    @Override
    public String getClientAccountingCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "clientAccountingCode");
        return super.getClientAccountingCode();
    }

    /**
     * dateOfClientPayment and dateOfVendorPayment are distinct keys, so either date's usage can be
     * seen alone.
     */
    @Override
    public Date getDateOfClientPayment() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "dateOfClientPayment");
        return super.getDateOfClientPayment();
    }

    @Override
    public Date getDateOfVendorPayment() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "dateOfVendorPayment");
        return super.getDateOfVendorPayment();
    }

    @Override
    public EntityReference getSupplier() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "supplier");
        return super.getSupplier();
    }

    @Override
    public EntityReference getClientFopAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "clientFopAgent");
        return super.getClientFopAgent();
    }

    /**
     * isHasClientDebt reports "hasClientDebt", keeping has in the key like the other isHas
     * getters.
     */
    @Override
    public boolean isHasClientDebt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "hasClientDebt");
        return super.isHasClientDebt();
    }

    /**
     * cancellationDate and refundDate further down are tracked independently.
     */
    @Override
    public Date getCancellationDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "cancellationDate");
        return super.getCancellationDate();
    }

    /**
     * vendorFopAmount and clientFopAmount are counted separately from the matching fop-type lists
     * below.
     */
    @Override
    public BigDecimal getVendorFopAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "vendorFopAmount");
        return super.getVendorFopAmount();
    }

    @Override
    public BigDecimal getClientFopAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "clientFopAmount");
        return super.getClientFopAmount();
    }

    @Override
    public Date getIssueDateTime() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "issueDateTime");
        return super.getIssueDateTime();
    }

    @Override
    public PassengerTypeReference getPassengerType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "passengerType");
        return super.getPassengerType();
    }

    /**
     * holding and branch are two keys; reading one never counts toward the other.
     */
    @Override
    public EntityReference getHolding() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "holding");
        return super.getHolding();
    }

    @Override
    public EntityReference getBranch() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "branch");
        return super.getBranch();
    }

    /**
     * inFinanceDocuments and inDelivery lose only the is prefix, so their keys still begin with
     * "in".
     */
    @Override
    public boolean isInFinanceDocuments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "inFinanceDocuments");
        return super.isInFinanceDocuments();
    }

    @Override
    public boolean isInDelivery() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "inDelivery");
        return super.isInDelivery();
    }

    /**
     * isGdsError reports "gdsError"; with no has in the name it does not follow the isHas pattern.
     */
    @Override
    public boolean isGdsError() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "gdsError");
        return super.isGdsError();
    }

    /**
     * The three agent-penalty getters each carry their own key, so a caller summing them records
     * three stats.
     */
    @Override
    public BigDecimal getAgentPenaltyForProduct() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "agentPenaltyForProduct");
        return super.getAgentPenaltyForProduct();
    }

    @Override
    public BigDecimal getAgentPenaltyForCommissions() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "agentPenaltyForCommissions");
        return super.getAgentPenaltyForCommissions();
    }

    @Override
    public BigDecimal getAgentPenaltyForFees() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "agentPenaltyForFees");
        return super.getAgentPenaltyForFees();
    }

    /**
     * The class-of-service value is returned as the parent yields it, with no conversion here.
     */
    @Override
    public AeroexpressClassOfService getClassOfService() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "classOfService");
        return super.getClassOfService();
    }

    /**
     * The single costCenter value and its local and English variants are distinct keys from the
     * list forms at the end.
     */
    @Override
    public String getCostCenter() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "costCenter");
        return super.getCostCenter();
    }

    @Override
    public String getCostCenterLocalValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "costCenterLocalValue");
        return super.getCostCenterLocalValue();
    }

    @Override
    public String getCostCenterEnglishValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "costCenterEnglishValue");
        return super.getCostCenterEnglishValue();
    }

    @Override
    public Date getSaleDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "saleDate");
        return super.getSaleDate();
    }

    /**
     * getVersion returns a boxed Integer; the stat is recorded before the return, whether or not
     * the value is null.
     */
    @Override
    public Integer getVersion() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "version");
        return super.getVersion();
    }

    @Override
    public Date getRefundDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "refundDate");
        return super.getRefundDate();
    }

    @Override
    public String getComments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "comments");
        return super.getComments();
    }

    /**
     * For list properties one stat is recorded per getter call; iterating or indexing into the
     * returned list adds no further counts.
     */
    @Override
    public List<String> getRecordLocators() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "recordLocators");
        return super.getRecordLocators();
    }

    /**
     * Nothing here copies or wraps the list, so whatever super returns reaches the caller as is.
     */
    @Override
    public List<GdsName> getGdsNames() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "gdsNames");
        return super.getGdsNames();
    }

    @Override
    public List<PaymentType> getClientFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "clientFopTypes");
        return super.getClientFopTypes();
    }

    /**
     * The fees variants of the fop-type lists are keyed apart from the plain ones, such as
     * "clientFeesFopTypes" versus "clientFopTypes".
     */
    @Override
    public List<PaymentType> getClientFeesFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "clientFeesFopTypes");
        return super.getClientFeesFopTypes();
    }

    @Override
    public List<PaymentType> getSubagentFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "subagentFopTypes");
        return super.getSubagentFopTypes();
    }

    @Override
    public List<PaymentType> getSubagentFeesFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "subagentFeesFopTypes");
        return super.getSubagentFeesFopTypes();
    }

    /**
     * vendorFopTypes has no fees counterpart here, unlike the client and subagent lists above.
     */
    @Override
    public List<PaymentType> getVendorFopTypes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "vendorFopTypes");
        return super.getVendorFopTypes();
    }

    @Override
    public List<String> getCostCenterList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "costCenterList");
        return super.getCostCenterList();
    }

    /**
     * The three cost-centre lists are counted independently, so a caller reading all of them
     * records three stats.
     */
    @Override
    public List<String> getCostCenterLocalValueList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "costCenterLocalValueList");
        return super.getCostCenterLocalValueList();
    }

    /**
     * A getter added to the parent later is read uncounted until an override like these is added
     * here.
     */
    @Override
    public List<String> getCostCenterEnglishValueList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", "costCenterEnglishValueList");
        return super.getCostCenterEnglishValueList();
    }
}
