/*
 * Holds the values that tripartite contract rules set on an air product, on top of the commission
 * actions inherited from ProductCommissionActionSet. Rules write values through the
 * AviaTripartiteContractActionsProvider setters, and the getters read them back. The list and map
 * fields are final and never reassigned. Their setters clear the existing collection and copy the
 * new entries in, so every getter returns the same live collection object for the lifetime of the
 * action set. The scalar fields are plain assignments and keep the last value written.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.TripartitePublicFareDiscount;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.TripartiteContractCalculationIndicatorType;
import com.evtavan.xtrip.common.model.rules.tripartite.AviaTripartiteContractActionsProvider;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AviaTripartiteContractActionSet extends ProductCommissionActionSet
implements AviaTripartiteContractActionsProvider{

    private static final long serialVersionUID = 6003569310541644792L;
    /**
     * Final, and the getter hands out this same list, so anything a caller adds to or removes from
     * it changes this action set's state.
     */
    private final List<String> accountingCodes = new ArrayList<>();
    /**
     * Filled only through setCorporateIds, which replaces the contents in place.
     */
    private final List<String> corporateIds = new ArrayList<>();
    private TripartitePublicFareDiscount publicFareDiscount;
    private TripartiteContractCalculationIndicatorType calculationIndicator;
    private DictionaryReference<PassengerType> substitutePassengerType;
    /**
     * Replaced as a whole by setSubstituteBrandIds and exposed directly by the getter.
     */
    private final Map<String,String> substituteBrandIds = new HashMap<>();
    private String contractCode;
    /**
     * Boxed so it stays null until a rule calls the setter. The setter takes a primitive, so once
     * set it can never return to null.
     */
    private Boolean issuedUnder3d;
    /**
     * Defaults to false when no rule sets it.
     */
    private boolean usePersonDiscountCard;
    private String tripartiteContractRemark;
    /**
     * Instantiates a new tripartite contract action set.
     *
     * @param px
     *            the rule proxy
     * @param propSet
     *            the property set
     */
    public AviaTripartiteContractActionSet(RuleProxy<?, ?> px,
            ProductPropertySet propSet) {
        super(px, propSet);
    }
    @Override
    public void setAccountingCodes(List<String> values) {
        // Clearing first makes the call a replacement rather than an append. A null argument
        // leaves the list empty instead of keeping the old codes.
        accountingCodes.clear();
        if(values!=null)accountingCodes.addAll(values);
    }

    public List<String> getAccountingCodes() {
        return accountingCodes;
    }

    @Override
    public void setCorporateIds(List<String> values) {
        // Same replace-in-place rule as the accounting codes: clear first, and a null argument
        // leaves the list empty.
        corporateIds.clear();
        if(values!=null)corporateIds.addAll(values);
    }

    @Override
    public void setPublicFareDiscount(TripartitePublicFareDiscount value) {
        this.publicFareDiscount = value;
    }

    public TripartitePublicFareDiscount getPublicFareDiscount() {
        return publicFareDiscount;
    }
    @Override
    public TripartiteContractCalculationIndicatorType getCalculationIndicator() {
        return calculationIndicator;
    }

    @Override
    public void setCalculationIndicator(
        TripartiteContractCalculationIndicatorType value) {
        this.calculationIndicator = value;
    }

    @Override
    public DictionaryReference<PassengerType> getSubstitutePassengerType() {
        return substitutePassengerType;
    }

    @Override
    public void setSubstitutePassengerType(
        DictionaryReference<PassengerType> substitutePassengerType) {
        this.substitutePassengerType = substitutePassengerType;
    }

    @Override
    public Map<String, String> getSubstituteBrandIds() {
        return substituteBrandIds;
    }

    @Override
    public void setSubstituteBrandIds(
        Map<String, String> substituteBrandIds) {
        // Unlike the list setters there is no null check, so the argument must be non-null for
        // putAll to accept it.
        this.substituteBrandIds.clear();
        this.substituteBrandIds.putAll(substituteBrandIds);
    }

    @Override
    public String getContractCode() {
        return contractCode;
    }

    @Override
    public void setContractCode(String value) {
        this.contractCode = value;
    }
    /**
     * Returns null if setIssuedUnder3d was never called, so callers must not unbox it blindly.
     */
    public Boolean getIssuedUnder3d() {
        return issuedUnder3d;
    }
    @Override
    public void setIssuedUnder3d(boolean issuedUnder3d) {
        // The primitive argument is autoboxed into the Boolean field.
        this.issuedUnder3d = issuedUnder3d;
    }

    public boolean getUsePersonDiscountCard() {
        return usePersonDiscountCard;
    }

    @Override
    public void setUsePersonDiscountCard(boolean usePersonDiscountCard) {
        this.usePersonDiscountCard = usePersonDiscountCard;
    }
    @Override
    public String getTripartiteContractRemark() {
        return tripartiteContractRemark;
    }
    @Override
    public void setTripartiteContractRemark(String tripartiteContractRemark) {
        this.tripartiteContractRemark = tripartiteContractRemark;
    }

}
