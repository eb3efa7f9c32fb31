/*
 * Holds one commission setting: its display name, calculation type and basis, operation, the
 * product types it covers, and a set of on/off flags, on top of whatever the superclass keeps.
 * toXML, fromXML and copyFrom each call the superclass first and then handle the same thirteen
 * fields in the same order, so adding a field means updating all three. The product type list
 * belongs to this object and is only refilled in place, never replaced.
 */
package com.evtavan.xtrip.common.model.booking.commission;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

public class CommissionProperties extends BaseCategorizedCommissionProperties {

    private static final long serialVersionUID = -273331714815565620L;
    private String displayName;
    private CalculationType calculationType;
    /**
     * Final and created once: getProductTypes hands out this live list, callers edit it directly,
     * and there is no setter to swap it.
     */
    private final List<ProductType> productTypes = new ArrayList<>();
    private Operation operation;
    /**
     * Primitive flags start false in a new object and are read back with false as the fallback
     * when XML lacks them.
     */
    private boolean manuallyCalculated;
    private boolean bspCommission;
    private boolean bonus;
    private boolean minimum;
    private boolean subagencyCommission;
    private boolean dontReturn;
    private boolean disabled;
    private boolean ignoreFareDifferenceForExchange;
    private CalculationBasis calculationBasis;


    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        displayName = value;
    }

    public CalculationType getCalculationType() {
        return calculationType;
    }

    public void setCalculationType(CalculationType value) {
        calculationType = value;
    }

    /**
     * Returns the internal list itself, not a copy, so changes made by the caller show up in later
     * toXML and copyFrom results.
     */
    public List<ProductType> getProductTypes() {
        return productTypes;
    }

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation value) {
        operation = value;
    }

    public boolean isManuallyCalculated() {
        return manuallyCalculated;
    }

    public void setManuallyCalculated(boolean value) {
        manuallyCalculated = value;
    }

    public boolean isBspCommission() {
        return bspCommission;
    }

    public void setBspCommission(boolean value) {
        bspCommission = value;
    }

    public boolean isBonus() {
        return bonus;
    }

    public void setBonus(boolean value) {
        bonus = value;
    }

    public boolean isMinimum() {
        return minimum;
    }

    public void setMinimum(boolean value) {
        minimum = value;
    }

    public boolean isSubagencyCommission() {
        return subagencyCommission;
    }

    public void setSubagencyCommission(boolean value) {
        subagencyCommission = value;
    }

    public boolean isDontReturn() {
        return dontReturn;
    }

    public void setDontReturn(boolean value) {
        dontReturn = value;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean value) {
        disabled = value;
    }

    public boolean isIgnoreFareDifferenceForExchange() {
        return ignoreFareDifferenceForExchange;
    }

    public void setIgnoreFareDifferenceForExchange(boolean value) {
        ignoreFareDifferenceForExchange = value;
    }

    public CalculationBasis getCalculationBasis() {
        return calculationBasis;
    }

    public void setCalculationBasis(CalculationBasis value) {
        calculationBasis = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Each field is written under a key equal to its name, and fromXML must use exactly the
        // same strings.
        super.toXML(elm);
        XHelper.writeObject(elm, "displayName", displayName);
        XHelper.writeObject(elm, "calculationType", calculationType);
        XHelper.writeObject(elm, "productTypes", productTypes);
        XHelper.writeObject(elm, "operation", operation);
        XHelper.writeObject(elm, "manuallyCalculated", manuallyCalculated);
        XHelper.writeObject(elm, "bspCommission", bspCommission);
        XHelper.writeObject(elm, "bonus", bonus);
        XHelper.writeObject(elm, "minimum", minimum);
        XHelper.writeObject(elm, "subagencyCommission", subagencyCommission);
        XHelper.writeObject(elm, "dontReturn", dontReturn);
        XHelper.writeObject(elm, "disabled", disabled);
        XHelper.writeObject(elm, "ignoreFareDifferenceForExchange", ignoreFareDifferenceForExchange);
        XHelper.writeObject(elm, "calculationBasis", calculationBasis);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        displayName = XHelper.readObject(elm, "displayName");
        calculationType = XHelper.readObject(elm, "calculationType");
        // Clearing first makes reading into an already filled object replace the list instead of
        // appending to it; a null result for productTypes leaves the list empty.
        productTypes.clear();
        List<ProductType> productTypesValue = XHelper.readObject(elm, "productTypes");
        if (productTypesValue != null)
            productTypes.addAll(productTypesValue);
        operation = XHelper.readObject(elm, "operation");
        // Booleans go through readBoolean with false as the fallback, while the object fields use
        // readObject and may come back null.
        manuallyCalculated = XHelper.readBoolean(elm, "manuallyCalculated", false);
        bspCommission = XHelper.readBoolean(elm, "bspCommission", false);
        bonus = XHelper.readBoolean(elm, "bonus", false);
        minimum = XHelper.readBoolean(elm, "minimum", false);
        subagencyCommission = XHelper.readBoolean(elm, "subagencyCommission", false);
        dontReturn = XHelper.readBoolean(elm, "dontReturn", false);
        disabled = XHelper.readBoolean(elm, "disabled", false);
        ignoreFareDifferenceForExchange = XHelper.readBoolean(elm, "ignoreFareDifferenceForExchange", false);
        calculationBasis = XHelper.readObject(elm, "calculationBasis");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Throws ClassCastException unless source is a CommissionProperties.
        CommissionProperties src = (CommissionProperties) source;
        displayName = src.displayName;
        calculationType = src.calculationType;
        // Copies the elements into this object's own list rather than sharing the source's list,
        // so later edits to one list do not reach the other.
        productTypes.clear();
        productTypes.addAll(src.productTypes);
        operation = src.operation;
        manuallyCalculated = src.manuallyCalculated;
        bspCommission = src.bspCommission;
        bonus = src.bonus;
        minimum = src.minimum;
        subagencyCommission = src.subagencyCommission;
        dontReturn = src.dontReturn;
        disabled = src.disabled;
        ignoreFareDifferenceForExchange = src.ignoreFareDifferenceForExchange;
        calculationBasis = src.calculationBasis;
    }
}
