/*
 * Holds one discount setting: its type, calculation type and basis, operation, finance and display
 * names, and a nullable disabled flag, on top of the superclass fields. toXML, fromXML and
 * copyFrom each call the superclass first and then handle these seven fields in the same order.
 * Every field here is an object, so each is read with readObject and may be null after loading.
 */
package com.evtavan.xtrip.common.model.booking.commission;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Map;
import org.w3c.dom.Element;

public class DiscountProperties extends BaseCategorizedCommissionProperties {

    private static final long serialVersionUID = 1366183742008549841L;
    private DiscountType type;
    private CalculationType calculationType;
    private Operation operation;
    private CalculationBasis calculationBasis;
    private String financeName;
    private String displayName;
    /**
     * Boolean rather than boolean, so it can be null when unset or absent from XML; using
     * isDisabled() directly in a condition throws NullPointerException on null because of
     * unboxing.
     */
    private Boolean disabled;


    public DiscountType getType() {
        return type;
    }

    public void setType(DiscountType value) {
        type = value;
    }

    public CalculationType getCalculationType() {
        return calculationType;
    }

    public void setCalculationType(CalculationType value) {
        calculationType = value;
    }

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation value) {
        operation = value;
    }

    public CalculationBasis getCalculationBasis() {
        return calculationBasis;
    }

    public void setCalculationBasis(CalculationBasis value) {
        calculationBasis = value;
    }

    public String getFinanceName() {
        return financeName;
    }

    public void setFinanceName(String value) {
        financeName = value;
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
        // Keys equal the field names and must match the strings fromXML reads.
        super.toXML(elm);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "calculationType", calculationType);
        XHelper.writeObject(elm, "operation", operation);
        XHelper.writeObject(elm, "calculationBasis", calculationBasis);
        XHelper.writeObject(elm, "financeName", financeName);
        XHelper.writeObject(elm, "displayName", displayName);
        XHelper.writeObject(elm, "disabled", disabled);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        type = XHelper.readObject(elm, "type");
        calculationType = XHelper.readObject(elm, "calculationType");
        operation = XHelper.readObject(elm, "operation");
        calculationBasis = XHelper.readObject(elm, "calculationBasis");
        financeName = XHelper.readObject(elm, "financeName");
        displayName = XHelper.readObject(elm, "displayName");
        // No false fallback is applied here, unlike the primitive flags elsewhere, so a missing
        // element leaves disabled null.
        disabled = XHelper.readObject(elm, "disabled");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Throws ClassCastException unless source is a DiscountProperties; every field is a plain
        // reference assignment.
        DiscountProperties src = (DiscountProperties) source;
        type = src.type;
        calculationType = src.calculationType;
        operation = src.operation;
        calculationBasis = src.calculationBasis;
        financeName = src.financeName;
        displayName = src.displayName;
        disabled = src.disabled;
    }
}
