/*
 * Holds the data of one tripartite contract: the tourcode calculation type, discount code, rate,
 * value and currency, an optional public fare discount and discount document, references to the
 * contract and tripartite contract, several flags, a remark, SSR codes and brand id substitutions.
 * toXML and fromXML map each field to a child element of the same name through XHelper, after the
 * superclass handles the base identity data. The set and map fields are final and are filled in
 * place, so references handed out by their getters stay valid across fromXML.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.common.model.profile.TripartiteContractCalculationIndicatorType;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import org.w3c.dom.Element;

public class TripartiteContractDetails extends BaseIdentity {

    private static final long serialVersionUID = 1380779422483984441L;
    /**
     * Type of tourcode calculation; it is stored and serialized as given, with no check against
     * the discount fields.
     */
    private TripartiteContractCalculationIndicatorType tourcodeType;
    private String discountCode;
    /**
     * Rate and value are kept in separate nullable fields, a Double and a BigDecimal; nothing here
     * relates one to the other or requires either to be set.
     */
    private Double discountRate;
    private BigDecimal discountValue;
    private String discountCurrency;
    private TripartitePublicFareDiscount publicFareDiscount;
    private EntityReference<Contract> contract;
    private EntityReference<TripartiteContract> tripartiteContract;
    /**
     * Primitive flag, so it is false on a new instance and is never null; fromXML reads it back
     * with false as the fallback.
     */
    private boolean notApplyTripartiteContracts;
    private DictionaryReference<PassengerType> substitutePassengerType;
    private String contractCode;
    private boolean issuedUnder3d;
    private boolean usePersonDiscountCard;
    private String tripartiteContractRemark;
    /**
     * Optional document attached to the contract, holding a code and a number and serialized as
     * its own nested object.
     */
    private TripartiteDiscountDocument tripartiteDiscountDocument;
    /**
     * Insertion-ordered set: duplicate codes are dropped, and iteration keeps the order in which
     * codes were first added.
     */
    private final Set<String> ssrs = new LinkedHashSet<>();
    /**
     * Insertion-ordered map of string keys to string values; putting an existing key replaces its
     * value without moving it in the order.
     */
    private final Map<String,String> substituteBrandIds = new LinkedHashMap<>();


    public TripartiteContractCalculationIndicatorType getTourcodeType() {
        return tourcodeType;
    }

    public void setTourcodeType(TripartiteContractCalculationIndicatorType value) {
        tourcodeType = value;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String value) {
        discountCode = value;
    }

    public Double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(Double value) {
        discountRate = value;
    }

    public BigDecimal getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(BigDecimal value) {
        discountValue = value;
    }

    public String getDiscountCurrency() {
        return discountCurrency;
    }

    public void setDiscountCurrency(String value) {
        discountCurrency = value;
    }

    public TripartitePublicFareDiscount getPublicFareDiscount() {
        return publicFareDiscount;
    }

    public void setPublicFareDiscount(TripartitePublicFareDiscount value) {
        publicFareDiscount = value;
    }

    public EntityReference<Contract> getContract() {
        return contract;
    }

    public void setContract(EntityReference<Contract> value) {
        contract = value;
    }

    public EntityReference<TripartiteContract> getTripartiteContract() {
        return tripartiteContract;
    }

    public void setTripartiteContract(EntityReference<TripartiteContract> value) {
        tripartiteContract = value;
    }

    public boolean isNotApplyTripartiteContracts() {
        return notApplyTripartiteContracts;
    }

    public void setNotApplyTripartiteContracts(boolean value) {
        notApplyTripartiteContracts = value;
    }

    public DictionaryReference<PassengerType> getSubstitutePassengerType() {
        return substitutePassengerType;
    }

    public void setSubstitutePassengerType(DictionaryReference<PassengerType> value) {
        substitutePassengerType = value;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String value) {
        contractCode = value;
    }

    public boolean isIssuedUnder3d() {
        return issuedUnder3d;
    }

    public void setIssuedUnder3d(boolean value) {
        issuedUnder3d = value;
    }

    public boolean isUsePersonDiscountCard() {
        return usePersonDiscountCard;
    }

    public void setUsePersonDiscountCard(boolean value) {
        usePersonDiscountCard = value;
    }

    public String getTripartiteContractRemark() {
        return tripartiteContractRemark;
    }

    public void setTripartiteContractRemark(String value) {
        tripartiteContractRemark = value;
    }

    /**
     * Returns the live set rather than a copy, so callers add or remove codes through it; there is
     * no setter.
     */
    public Set<String> getSsrs() {
        return ssrs;
    }

    /**
     * Returns the live map itself; callers fill it directly because the field is final and has no
     * setter.
     */
    public Map<String,String> getSubstituteBrandIds() {
        return substituteBrandIds;
    }

    public TripartiteDiscountDocument getTripartiteDiscountDocument() {
        return tripartiteDiscountDocument;
    }

    public void setTripartiteDiscountDocument(TripartiteDiscountDocument value) {
        tripartiteDiscountDocument = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Base identity data goes first, then each field as a child element named after it.
        super.toXML(elm);
        XHelper.writeObject(elm, "tourcodeType", tourcodeType);
        XHelper.writeObject(elm, "discountCode", discountCode);
        XHelper.writeObject(elm, "discountRate", discountRate);
        XHelper.writeObject(elm, "discountValue", discountValue);
        XHelper.writeObject(elm, "discountCurrency", discountCurrency);
        XHelper.writeObject(elm, "publicFareDiscount", publicFareDiscount);
        XHelper.writeObject(elm, "contract", contract);
        XHelper.writeObject(elm, "tripartiteContract", tripartiteContract);
        XHelper.writeBoolean(elm, "notApplyTripartiteContracts", notApplyTripartiteContracts);
        XHelper.writeObject(elm, "substitutePassengerType", substitutePassengerType);
        XHelper.writeObject(elm, "contractCode", contractCode);
        XHelper.writeObject(elm, "issuedUnder3d", issuedUnder3d);
        XHelper.writeObject(elm, "usePersonDiscountCard", usePersonDiscountCard);
        XHelper.writeObject(elm, "tripartiteContractRemark", tripartiteContractRemark);
        XHelper.writeObject(elm, "ssrs", ssrs);
        XHelper.writeObject(elm, "substituteBrandIds", substituteBrandIds);
        XHelper.writeObject(elm, "tripartiteDiscountDocument", tripartiteDiscountDocument);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Object fields are overwritten unconditionally, so whatever readObject returns for a
        // missing element replaces the current value.
        tourcodeType = XHelper.readObject(elm, "tourcodeType");
        discountCode = XHelper.readObject(elm, "discountCode");
        discountRate = XHelper.readObject(elm, "discountRate");
        discountValue = XHelper.readObject(elm, "discountValue");
        discountCurrency = XHelper.readObject(elm, "discountCurrency");
        publicFareDiscount = XHelper.readObject(elm, "publicFareDiscount");
        contract = XHelper.readObject(elm, "contract");
        tripartiteContract = XHelper.readObject(elm, "tripartiteContract");
        // Each boolean is read with false as the fallback, so an element missing from the input
        // leaves the flag false rather than keeping its previous value.
        notApplyTripartiteContracts = XHelper.readBoolean(elm, "notApplyTripartiteContracts", false);
        substitutePassengerType = XHelper.readObject(elm, "substitutePassengerType");
        contractCode = XHelper.readObject(elm, "contractCode");
        issuedUnder3d = XHelper.readBoolean(elm, "issuedUnder3d", false);
        usePersonDiscountCard = XHelper.readBoolean(elm, "usePersonDiscountCard", false);
        tripartiteContractRemark = XHelper.readObject(elm, "tripartiteContractRemark");
        // Clearing before adding discards codes from any earlier state; a null result from
        // readObject leaves the set empty instead of failing on addAll.
        ssrs.clear();
        Collection<String> ssrsValue = XHelper.readObject(elm, "ssrs");
        if (ssrsValue != null)
            ssrs.addAll(ssrsValue);
        // The map gets the same clear-then-copy step, so keys absent from the input do not survive
        // from earlier content.
        substituteBrandIds.clear();
        Map<String,String> substituteBrandIdsValue = XHelper.readObject(elm, "substituteBrandIds");
        if (substituteBrandIdsValue != null)
            substituteBrandIds.putAll(substituteBrandIdsValue);
        tripartiteDiscountDocument = XHelper.readObject(elm, "tripartiteDiscountDocument");
    }
}
