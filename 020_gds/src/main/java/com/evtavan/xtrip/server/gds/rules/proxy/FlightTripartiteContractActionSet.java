/*
 * Collects the outputs that tripartite contract rules write for a flight: account and corporate
 * codes, tour code, discount settings, SSR details, substitute passenger type and brands, and
 * contract flags. Collection-valued outputs live in final collections that setters refill in
 * place. Getters hand out those same live collections, so changes made through a getter change
 * this action set.
 */
package com.evtavan.xtrip.server.gds.rules.proxy;

import com.evtavan.xtrip.common.gds.rules.GdsAviaTripartiteContractActionsProvider;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.TripartiteDiscountDocument;
import com.evtavan.xtrip.common.model.booking.TripartitePublicFareDiscount;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.TripartiteContractCalculationIndicatorType;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Rule output - flight tripartite contract actions
 */
public class FlightTripartiteContractActionSet extends FlightCommissionActionSet implements GdsAviaTripartiteContractActionsProvider {
    private static final long serialVersionUID = 6808230795408430860L;

    /**
     * The accounting codes and corporate IDs are replaced as a whole by their setters, keeping the
     * order given.
     */
    private final List<String> accountingCodes = new ArrayList<>();
    private final List<String> corporateIds = new ArrayList<>();
    private TripartitePublicFareDiscount publicFareDiscount;
    private TripartiteContractCalculationIndicatorType calculationIndicator;
    /**
     * A set, so the same SSR detail added twice is kept once.
     */
    private final Set<String> ssrs = new HashSet<>();
    private TripartiteDiscountDocument discountDocument;
    private DictionaryReference<PassengerType> substitutePassengerType;
    private final Map<String,String> substituteBrandIds = new HashMap<>();
    private String contractCode;
    /**
     * Boxed so that null can mean no rule set it, as distinct from an explicit false.
     */
    private Boolean issuedUnder3d;
    private boolean usePersonDiscountCard;
    private String tripartiteContractRemark;
    private final List<String> tourCodes = new ArrayList<>();
    /**
     * Becomes true on the first setAviaTourCode call and never resets, even if later calls pass a
     * blank code.
     */
    private boolean tourCodesOverridden;

    public FlightTripartiteContractActionSet(RuleProxy<?, ?> px, FlightPropertySet propSet, DictionaryReference<PassengerType> pt) {
        super(px, propSet, pt);
    }

    /**
     * The tour code of the contract (action AVIA_TOUR_CODE); a blank one overrides the tour codes
     * with none.
     */
    public void setAviaTourCode(String value) {
        // Each call replaces any earlier tour code, so only the last non-blank value survives.
        tourCodesOverridden = true;
        tourCodes.clear();
        if (!TextUtil.isBlank(value)) {
            tourCodes.add(value);
        }
    }

    public List<String> getTourCodes() {
        return tourCodes;
    }

    public boolean areTourCodesOverridden() {
        return tourCodesOverridden;
    }

    /**
     * A null list clears the codes, and any other list replaces them, so repeated calls do not
     * accumulate.
     */
    @Override
    public void setAccountingCodes(List<String> values) {
        accountingCodes.clear();
        if (values != null) {
            accountingCodes.addAll(values);
        }
    }

    @Override
    public List<String> getAccountingCodes() {
        return accountingCodes;
    }

    /**
     * Same replace semantics as the accounting codes: null clears and a list replaces.
     */
    @Override
    public void setCorporateIds(List<String> values) {
        corporateIds.clear();
        if (values != null) {
            corporateIds.addAll(values);
        }
    }

    @Override
    public List<String> getCorporateIds() {
        return corporateIds;
    }

    @Override
    public void setPublicFareDiscount(TripartitePublicFareDiscount value) {
        publicFareDiscount = value;
    }

    @Override
    public TripartitePublicFareDiscount getPublicFareDiscount() {
        return publicFareDiscount;
    }

    @Override
    public TripartiteContractCalculationIndicatorType getCalculationIndicator() {
        return calculationIndicator;
    }

    @Override
    public void setCalculationIndicator(TripartiteContractCalculationIndicatorType value) {
        calculationIndicator = value;
    }

    /**
     * Unlike the list setters, SSR details accumulate across calls.
     */
    @Override
    public void addSSR(String details) {
        ssrs.add(details);
    }

    @Override
    public Set<String> getSsrs() {
        return ssrs;
    }

    @Override
    public void setTripartiteDiscountDocument(TripartiteDiscountDocument doc) {
        discountDocument = doc;
    }

    @Override
    public TripartiteDiscountDocument getTripartiteDiscountDocument() {
        return discountDocument;
    }

    @Override
    public DictionaryReference<PassengerType> getSubstitutePassengerType() {
        return substitutePassengerType;
    }

    @Override
    public void setSubstitutePassengerType(DictionaryReference<PassengerType> substitutePassengerType) {
        this.substitutePassengerType = substitutePassengerType;
    }

    @Override
    public Map<String, String> getSubstituteBrandIds() {
        return substituteBrandIds;
    }

    /**
     * Replaces all brand ID mappings with a copy of the given entries. There is no null check, so
     * the argument must be a map.
     */
    @Override
    public void setSubstituteBrandIds(Map<String, String> substituteBrandIds) {
        this.substituteBrandIds.clear();
        this.substituteBrandIds.putAll(substituteBrandIds);
    }

    @Override
    public String getContractCode() {
        return contractCode;
    }

    @Override
    public void setContractCode(String value) {
        contractCode = value;
    }

    @Override
    public Boolean getIssuedUnder3d() {
        return issuedUnder3d;
    }

    /**
     * Takes a primitive, so once it is called the getter never returns null.
     */
    @Override
    public void setIssuedUnder3d(boolean issuedUnder3d) {
        this.issuedUnder3d = issuedUnder3d;
    }

    @Override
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
