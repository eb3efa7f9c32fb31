/*
 * Holds a flat, searchable snapshot of one organization's money figures, credit limits,
 * identifiers and type lists, keyed by the uid handed to the EntityIndex base. The class has no
 * logic of its own: values go in through setters, while the three lists have no setters and are
 * filled through the lists their getters return. The Property enum gives one constant per field
 * with the same name, so code can refer to a field by its constant.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of Organization.
 */
public class OrganizationBalanceIndex extends EntityIndex<Organization> {

    /**
     * Fixed so serialized instances stay readable across builds; changing it makes previously
     * serialized data fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -104006470735434741L;

    /**
     * Each constant matches a field name exactly and in field order; adding or renaming a field
     * without changing this enum breaks that one-to-one match.
     */
    public enum Property {
        disabled, client, agency, balanceAmount, yesterdayBalanceAmount, endOfPreviousMonthBalanceAmount, supplierBalanceAmount, supplierCommissionBalanceAmount, supplierHoldServiceBalanceAmount, availableAmount, availableAmountIncludingCommission, unlimited, creditLimit, terminalCreditLimit, terminalCreditDateStart, terminalCreditDateEnd, registrationId, kpp, clientCode, agencyTypes, clientTypes, parentUids
    }

    /**
     * Wrapper type, so there are three states: true, false, and null for a value never set; the
     * same holds for unlimited.
     */
    private Boolean disabled;
    /**
     * Typed by wildcard so a reference to any BaseProfile subtype can be stored; getClient casts
     * it back to the type the caller chooses.
     */
    private EntityReference<? extends BaseProfile> client;
    private EntityReference<? extends BaseProfile> agency;
    /**
     * All amounts are BigDecimal and start as null, so an unset amount is distinct from zero and
     * callers must check for null before arithmetic.
     */
    private BigDecimal balanceAmount;
    private BigDecimal yesterdayBalanceAmount;
    private BigDecimal endOfPreviousMonthBalanceAmount;
    private BigDecimal supplierBalanceAmount;
    private BigDecimal supplierCommissionBalanceAmount;
    private BigDecimal supplierHoldServiceBalanceAmount;
    private BigDecimal availableAmount;
    private BigDecimal availableAmountIncludingCommission;
    private Boolean unlimited;
    private BigDecimal creditLimit;
    private BigDecimal terminalCreditLimit;
    /**
     * Date is mutable and the setter stores the given object itself, not a copy, so changing that
     * Date afterwards also changes this index.
     */
    private Date terminalCreditDateStart;
    private Date terminalCreditDateEnd;
    private String registrationId;
    private String kpp;
    private String clientCode;
    /**
     * Final and created empty, so these lists are never null; with no setter, their contents
     * change only through add, remove or clear on the list a getter returns.
     */
    private final List<OrganizationType> agencyTypes = new ArrayList<>();
    private final List<OrganizationType> clientTypes = new ArrayList<>();
    private final List<String> parentUids = new ArrayList<>();

    /**
     * The uid goes straight to EntityIndex; every other field starts null and every list starts
     * empty.
     */
    public OrganizationBalanceIndex(String uid) {
        super(uid);
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(Boolean value) {
        disabled = value;
    }

    /**
     * The cast is unchecked: because of erasure a wrong P is not caught here, but raises
     * ClassCastException later where the caller's code first treats the value as P.
     */
    @SuppressWarnings("unchecked")
    public <P extends BaseProfile> EntityReference<P> getClient() {
        return (EntityReference<P>) client;
    }

    public void setClient(EntityReference<? extends BaseProfile> value) {
        client = value;
    }

    /**
     * Same unchecked cast as getClient, applied to the agency reference.
     */
    @SuppressWarnings("unchecked")
    public <P extends BaseProfile> EntityReference<P> getAgency() {
        return (EntityReference<P>) agency;
    }

    public void setAgency(EntityReference<? extends BaseProfile> value) {
        agency = value;
    }

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(BigDecimal value) {
        balanceAmount = value;
    }

    public BigDecimal getYesterdayBalanceAmount() {
        return yesterdayBalanceAmount;
    }

    public void setYesterdayBalanceAmount(BigDecimal value) {
        yesterdayBalanceAmount = value;
    }

    public BigDecimal getEndOfPreviousMonthBalanceAmount() {
        return endOfPreviousMonthBalanceAmount;
    }

    public void setEndOfPreviousMonthBalanceAmount(BigDecimal value) {
        endOfPreviousMonthBalanceAmount = value;
    }

    public BigDecimal getSupplierBalanceAmount() {
        return supplierBalanceAmount;
    }

    public void setSupplierBalanceAmount(BigDecimal value) {
        supplierBalanceAmount = value;
    }

    public BigDecimal getSupplierCommissionBalanceAmount() {
        return supplierCommissionBalanceAmount;
    }

    public void setSupplierCommissionBalanceAmount(BigDecimal value) {
        supplierCommissionBalanceAmount = value;
    }

    public BigDecimal getSupplierHoldServiceBalanceAmount() {
        return supplierHoldServiceBalanceAmount;
    }

    public void setSupplierHoldServiceBalanceAmount(BigDecimal value) {
        supplierHoldServiceBalanceAmount = value;
    }

    public BigDecimal getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(BigDecimal value) {
        availableAmount = value;
    }

    public BigDecimal getAvailableAmountIncludingCommission() {
        return availableAmountIncludingCommission;
    }

    public void setAvailableAmountIncludingCommission(BigDecimal value) {
        availableAmountIncludingCommission = value;
    }

    public Boolean getUnlimited() {
        return unlimited;
    }

    public void setUnlimited(Boolean value) {
        unlimited = value;
    }

    public BigDecimal getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(BigDecimal value) {
        creditLimit = value;
    }

    public BigDecimal getTerminalCreditLimit() {
        return terminalCreditLimit;
    }

    public void setTerminalCreditLimit(BigDecimal value) {
        terminalCreditLimit = value;
    }

    public Date getTerminalCreditDateStart() {
        return terminalCreditDateStart;
    }

    public void setTerminalCreditDateStart(Date value) {
        terminalCreditDateStart = value;
    }

    public Date getTerminalCreditDateEnd() {
        return terminalCreditDateEnd;
    }

    public void setTerminalCreditDateEnd(Date value) {
        terminalCreditDateEnd = value;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String value) {
        registrationId = value;
    }

    public String getKpp() {
        return kpp;
    }

    public void setKpp(String value) {
        kpp = value;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String value) {
        clientCode = value;
    }

    /**
     * Returns the live list, not a copy; changes made through it alter this index directly.
     */
    public List<OrganizationType> getAgencyTypes() {
        return agencyTypes;
    }

    public List<OrganizationType> getClientTypes() {
        return clientTypes;
    }

    public List<String> getParentUids() {
        return parentUids;
    }
}
