/*
 * Describes how a penalty of one category is worked out (rate or amount, basis, calculation type,
 * rounding), where a refund takes it from, and an optional finance code. It carries these values
 * through XML and entity copying. toXML and fromXML walk the same nine element names in the same
 * order after the BaseEntity part, so a field added to one must also be added to the other and to
 * copyFrom. copyFrom assigns field by field, so source and copy end up sharing the same category
 * reference and other objects.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.gds.model.dict.PenaltyCategory;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.booking.commission.CalculationType;
import com.evtavan.xtrip.common.model.booking.commission.RoundingMode;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * How a penalty of a category is calculated: as a rate or an amount, from which basis, and how it
 * is rounded; what a refund takes it from (no target: the taxes under its finance code when it is
 * not based on the tariff and names one, else the ticket's penalty).
 */
public class PenaltyProperties extends BaseEntity {

    private static final long serialVersionUID = -2976002010876320012L;

    private DictionaryReference<PenaltyCategory> category;
    /**
     * true when the penalty is a rate rather than a fixed amount; being primitive, it is false on
     * a new object.
     */
    private boolean rate;
    private RoundingMode roundingMode;
    private RoundingValue roundingValue;
    private String displayName;
    /**
     * Basis the penalty is computed from, TARIFF or TAXES, or null when unset.
     */
    private PenaltyBasis calculationBasis;
    private CalculationType calculationType;
    /**
     * Null is allowed and means no explicit target; this class never fills one in itself.
     */
    private PenaltyTarget target;
    /**
     * Stored as plain text with no format check; per the class rule it only matters when target is
     * null and the basis is not TARIFF.
     */
    private String financeCode;

    public DictionaryReference<PenaltyCategory> getCategory() {
        return category;
    }

    public void setCategory(DictionaryReference<PenaltyCategory> value) {
        category = value;
    }

    public boolean isRate() {
        return rate;
    }

    public void setRate(boolean value) {
        rate = value;
    }

    public RoundingMode getRoundingMode() {
        return roundingMode;
    }

    public void setRoundingMode(RoundingMode value) {
        roundingMode = value;
    }

    public RoundingValue getRoundingValue() {
        return roundingValue;
    }

    public void setRoundingValue(RoundingValue value) {
        roundingValue = value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        displayName = value;
    }

    public PenaltyBasis getCalculationBasis() {
        return calculationBasis;
    }

    public void setCalculationBasis(PenaltyBasis value) {
        calculationBasis = value;
    }

    public CalculationType getCalculationType() {
        return calculationType;
    }

    public void setCalculationType(CalculationType value) {
        calculationType = value;
    }

    public PenaltyTarget getTarget() {
        return target;
    }

    public void setTarget(PenaltyTarget value) {
        target = value;
    }

    public String getFinanceCode() {
        return financeCode;
    }

    public void setFinanceCode(String value) {
        financeCode = value;
    }

    /**
     * Writes the base fields first, then one element per field: the boolean through writeBoolean,
     * the two strings through writeString, and all else through writeObject. fromXML reads each
     * with the matching helper.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "category", category);
        XHelper.writeBoolean(elm, "rate", rate);
        XHelper.writeObject(elm, "roundingMode", roundingMode);
        XHelper.writeObject(elm, "roundingValue", roundingValue);
        XHelper.writeString(elm, "displayName", displayName);
        XHelper.writeObject(elm, "calculationBasis", calculationBasis);
        XHelper.writeObject(elm, "calculationType", calculationType);
        XHelper.writeObject(elm, "target", target);
        XHelper.writeString(elm, "financeCode", financeCode);
    }

    /**
     * Reassigns every field from elm, so no value held before the call survives.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        category = XHelper.readObject(elm, "category");
        // A missing rate element reads as false, the same as on a freshly built object.
        rate = XHelper.readBoolean(elm, "rate", false);
        roundingMode = XHelper.readObject(elm, "roundingMode");
        roundingValue = XHelper.readObject(elm, "roundingValue");
        displayName = XHelper.readString(elm, "displayName");
        calculationBasis = XHelper.readObject(elm, "calculationBasis");
        calculationType = XHelper.readObject(elm, "calculationType");
        target = XHelper.readObject(elm, "target");
        financeCode = XHelper.readString(elm, "financeCode");
    }

    /**
     * Only the BaseEntity part receives newUids and uids; the fields of this class are copied as
     * they are. A source that is not a PenaltyProperties makes the cast below throw
     * ClassCastException.
     */
    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        PenaltyProperties src = (PenaltyProperties) source;
        // Plain assignment, so the copy refers to the same category, rounding value and other
        // objects as the source.
        category = src.category;
        rate = src.rate;
        roundingMode = src.roundingMode;
        roundingValue = src.roundingValue;
        displayName = src.displayName;
        calculationBasis = src.calculationBasis;
        calculationType = src.calculationType;
        target = src.target;
        financeCode = src.financeCode;
    }
}
