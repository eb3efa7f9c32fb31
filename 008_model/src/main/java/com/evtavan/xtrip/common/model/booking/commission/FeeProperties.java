/*
 * Holds one fee setting: its type, calculation type and basis, operation, the route, product,
 * return-case and refex type collections, VAT flags, external-fee data, finance and display names,
 * and several flags, on top of the superclass fields. toXML, fromXML and copyFrom each call the
 * superclass first and then walk the same twenty-one fields in the same order, so adding a field
 * means touching all three. The four collections are final and owned by this object: the getters
 * expose them live, and the methods refill them in place rather than replacing them.
 */
package com.evtavan.xtrip.common.model.booking.commission;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.w3c.dom.Element;

public class FeeProperties extends BaseCategorizedCommissionProperties {

    private static final long serialVersionUID = 865928446856389304L;
    private boolean chargeToClientForAllContractTypes;
    private Operation operation;
    /**
     * LinkedHashSet drops duplicates and keeps first-insertion order, so reading the cases A, B, A
     * from XML yields A, B, and they are written back in that order.
     */
    private final Set<ReturnCase> returnCases = new LinkedHashSet<>();
    private boolean hidden;
    private FeeType type;
    private CalculationType calculationType;
    /**
     * These lists, unlike the two sets, keep duplicates and keep the order exactly as read or
     * copied.
     */
    private final List<RouteType> routeTypes = new ArrayList<>();
    private final List<ProductType> productTypes = new ArrayList<>();
    private boolean techFee;
    private boolean recalculateVatForAllContractTypes;
    private boolean vatNotIncluded;
    private final Set<RefexType> refexTypes = new LinkedHashSet<>();
    /**
     * Nullable Boolean with three states (true, false and unset); isCalculateFromDifference
     * returns it as is, so unboxing a null in a condition throws NullPointerException.
     */
    private Boolean calculateFromDifference;
    private CalculationBasis calculationBasis;
    private boolean externalFee;
    /**
     * Nullable; it stays null when XML has no value, unlike the primitive flags, which fall back
     * to false.
     */
    private Double externalFeeVatRate;
    private String hiddenFeeTaxCode;
    private String financeName;
    private String financeCode;
    private String displayName;
    /**
     * Nullable and read with readObject, so a fee loaded without this element keeps disabled null
     * rather than false.
     */
    private Boolean disabled;


    public boolean isChargeToClientForAllContractTypes() {
        return chargeToClientForAllContractTypes;
    }

    public void setChargeToClientForAllContractTypes(boolean value) {
        chargeToClientForAllContractTypes = value;
    }

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation value) {
        operation = value;
    }

    /**
     * Returns the live set; caller additions are deduplicated by the set and appear in the next
     * toXML.
     */
    public Set<ReturnCase> getReturnCases() {
        return returnCases;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean value) {
        hidden = value;
    }

    public FeeType getType() {
        return type;
    }

    public void setType(FeeType value) {
        type = value;
    }

    public CalculationType getCalculationType() {
        return calculationType;
    }

    public void setCalculationType(CalculationType value) {
        calculationType = value;
    }

    /**
     * Both list getters return the internal lists, not copies, and there are no setters for them.
     */
    public List<RouteType> getRouteTypes() {
        return routeTypes;
    }

    public List<ProductType> getProductTypes() {
        return productTypes;
    }

    public boolean isTechFee() {
        return techFee;
    }

    public void setTechFee(boolean value) {
        techFee = value;
    }

    public boolean isRecalculateVatForAllContractTypes() {
        return recalculateVatForAllContractTypes;
    }

    public void setRecalculateVatForAllContractTypes(boolean value) {
        recalculateVatForAllContractTypes = value;
    }

    public boolean isVatNotIncluded() {
        return vatNotIncluded;
    }

    public void setVatNotIncluded(boolean value) {
        vatNotIncluded = value;
    }

    /**
     * Live set with the same ownership as getReturnCases: callers edit it in place.
     */
    public Set<RefexType> getRefexTypes() {
        return refexTypes;
    }

    /**
     * Returns the raw nullable value, so callers must handle null themselves.
     */
    public Boolean isCalculateFromDifference() {
        return calculateFromDifference;
    }

    public void setCalculateFromDifference(Boolean value) {
        calculateFromDifference = value;
    }

    public CalculationBasis getCalculationBasis() {
        return calculationBasis;
    }

    public void setCalculationBasis(CalculationBasis value) {
        calculationBasis = value;
    }

    public boolean isExternalFee() {
        return externalFee;
    }

    public void setExternalFee(boolean value) {
        externalFee = value;
    }

    public Double getExternalFeeVatRate() {
        return externalFeeVatRate;
    }

    public void setExternalFeeVatRate(Double value) {
        externalFeeVatRate = value;
    }

    public String getHiddenFeeTaxCode() {
        return hiddenFeeTaxCode;
    }

    public void setHiddenFeeTaxCode(String value) {
        hiddenFeeTaxCode = value;
    }

    public String getFinanceName() {
        return financeName;
    }

    public void setFinanceName(String value) {
        financeName = value;
    }

    public String getFinanceCode() {
        return financeCode;
    }

    public void setFinanceCode(String value) {
        financeCode = value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        displayName = value;
    }

    public Boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(Boolean value) {
        disabled = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Keys equal the field names and must match the strings fromXML reads, or that value is
        // lost on a round trip.
        super.toXML(elm);
        XHelper.writeObject(elm, "chargeToClientForAllContractTypes", chargeToClientForAllContractTypes);
        XHelper.writeObject(elm, "operation", operation);
        XHelper.writeObject(elm, "returnCases", returnCases);
        XHelper.writeObject(elm, "hidden", hidden);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "calculationType", calculationType);
        XHelper.writeObject(elm, "routeTypes", routeTypes);
        XHelper.writeObject(elm, "productTypes", productTypes);
        XHelper.writeObject(elm, "techFee", techFee);
        XHelper.writeObject(elm, "recalculateVatForAllContractTypes", recalculateVatForAllContractTypes);
        XHelper.writeObject(elm, "vatNotIncluded", vatNotIncluded);
        XHelper.writeObject(elm, "refexTypes", refexTypes);
        XHelper.writeObject(elm, "calculateFromDifference", calculateFromDifference);
        XHelper.writeObject(elm, "calculationBasis", calculationBasis);
        XHelper.writeObject(elm, "externalFee", externalFee);
        XHelper.writeObject(elm, "externalFeeVatRate", externalFeeVatRate);
        XHelper.writeObject(elm, "hiddenFeeTaxCode", hiddenFeeTaxCode);
        XHelper.writeObject(elm, "financeName", financeName);
        XHelper.writeObject(elm, "financeCode", financeCode);
        XHelper.writeObject(elm, "displayName", displayName);
        XHelper.writeObject(elm, "disabled", disabled);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Primitive flags use readBoolean with false as the fallback; object and Boolean fields
        // use readObject and may be left null.
        chargeToClientForAllContractTypes = XHelper.readBoolean(elm, "chargeToClientForAllContractTypes", false);
        operation = XHelper.readObject(elm, "operation");
        // Each collection is cleared before it is filled, so a reused object does not keep old
        // entries; a null result leaves the collection empty.
        returnCases.clear();
        // Read as a general Collection and poured into the set, so any duplicates in the stored
        // data are dropped at this step.
        Collection<ReturnCase> returnCasesValue = XHelper.readObject(elm, "returnCases");
        if (returnCasesValue != null)
            returnCases.addAll(returnCasesValue);
        hidden = XHelper.readBoolean(elm, "hidden", false);
        type = XHelper.readObject(elm, "type");
        calculationType = XHelper.readObject(elm, "calculationType");
        routeTypes.clear();
        List<RouteType> routeTypesValue = XHelper.readObject(elm, "routeTypes");
        if (routeTypesValue != null)
            routeTypes.addAll(routeTypesValue);
        productTypes.clear();
        List<ProductType> productTypesValue = XHelper.readObject(elm, "productTypes");
        if (productTypesValue != null)
            productTypes.addAll(productTypesValue);
        techFee = XHelper.readBoolean(elm, "techFee", false);
        recalculateVatForAllContractTypes = XHelper.readBoolean(elm, "recalculateVatForAllContractTypes", false);
        vatNotIncluded = XHelper.readBoolean(elm, "vatNotIncluded", false);
        refexTypes.clear();
        Set<RefexType> refexTypesValue = XHelper.readObject(elm, "refexTypes");
        if (refexTypesValue != null)
            refexTypes.addAll(refexTypesValue);
        // The value is assigned as read, so an absent element gives null here, not false.
        calculateFromDifference = XHelper.readObject(elm, "calculateFromDifference");
        calculationBasis = XHelper.readObject(elm, "calculationBasis");
        externalFee = XHelper.readBoolean(elm, "externalFee", false);
        externalFeeVatRate = XHelper.readObject(elm, "externalFeeVatRate");
        hiddenFeeTaxCode = XHelper.readObject(elm, "hiddenFeeTaxCode");
        financeName = XHelper.readObject(elm, "financeName");
        financeCode = XHelper.readObject(elm, "financeCode");
        displayName = XHelper.readObject(elm, "displayName");
        disabled = XHelper.readObject(elm, "disabled");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Throws ClassCastException unless source is a FeeProperties.
        FeeProperties src = (FeeProperties) source;
        chargeToClientForAllContractTypes = src.chargeToClientForAllContractTypes;
        operation = src.operation;
        // Collections are cleared and refilled with the source's elements, so this object keeps
        // its own containers and later edits to the source collections do not show here, though
        // the elements themselves are shared.
        returnCases.clear();
        returnCases.addAll(src.returnCases);
        hidden = src.hidden;
        type = src.type;
        calculationType = src.calculationType;
        routeTypes.clear();
        routeTypes.addAll(src.routeTypes);
        productTypes.clear();
        productTypes.addAll(src.productTypes);
        techFee = src.techFee;
        recalculateVatForAllContractTypes = src.recalculateVatForAllContractTypes;
        vatNotIncluded = src.vatNotIncluded;
        refexTypes.clear();
        refexTypes.addAll(src.refexTypes);
        calculateFromDifference = src.calculateFromDifference;
        calculationBasis = src.calculationBasis;
        externalFee = src.externalFee;
        // Double is an immutable wrapper, so sharing the reference with the source has the same
        // effect as copying the value.
        externalFeeVatRate = src.externalFeeVatRate;
        hiddenFeeTaxCode = src.hiddenFeeTaxCode;
        financeName = src.financeName;
        financeCode = src.financeCode;
        displayName = src.displayName;
        disabled = src.disabled;
    }
}
