/*
 * Holds a fare's luggage allowance as nullable numbers with their units, and writes it to and
 * reads it from an XML element with the base identity fields first.
 */
package com.evtavan.xtrip.common.model.gds;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.LuggageDimensionUnit;
import com.evtavan.xtrip.common.model.dict.LuggageUnit;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Luggage allowance of a fare: the pieces, the weight of each in its unit and their dimensions
 * (each one or their sum) in the dimension unit; a value not given is null.
 */
public class ExtendedLuggageInfo extends BaseIdentity {

    private static final long serialVersionUID = -3702113409398312187L;

    /**
     * All numeric fields are Integer, so null marks a value not given, which is distinct from
     * zero.
     */
    private Integer pieces;
    private Integer weight;
    /**
     * The weight unit is a dictionary reference written with writeObject, while the dimension unit
     * is an enum written with writeEnum; keep each paired with its own XHelper call.
     */
    private DictionaryReference<LuggageUnit> weightUnit;
    /**
     * Dimensions can come as length, width and height, for example 55, 40 and 20, or as
     * dimensionsSum alone, for example 115. Nothing here checks that a sum matches its parts.
     */
    private Integer length;
    private Integer width;
    private Integer height;
    private Integer dimensionsSum;
    private LuggageDimensionUnit dimensionUnit;

    public Integer getPieces() {
        return pieces;
    }

    public void setPieces(Integer value) {
        pieces = value;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer value) {
        weight = value;
    }

    public DictionaryReference<LuggageUnit> getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(DictionaryReference<LuggageUnit> value) {
        weightUnit = value;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer value) {
        length = value;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer value) {
        width = value;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer value) {
        height = value;
    }

    public Integer getDimensionsSum() {
        return dimensionsSum;
    }

    public void setDimensionsSum(Integer value) {
        dimensionsSum = value;
    }

    public LuggageDimensionUnit getDimensionUnit() {
        return dimensionUnit;
    }

    public void setDimensionUnit(LuggageDimensionUnit value) {
        dimensionUnit = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Element names equal the field names; toXML and fromXML must use the same name for a
        // value to read back.
        XHelper.writeObject(elm, "pieces", pieces);
        XHelper.writeObject(elm, "weight", weight);
        XHelper.writeObject(elm, "weightUnit", weightUnit);
        XHelper.writeObject(elm, "length", length);
        XHelper.writeObject(elm, "width", width);
        XHelper.writeObject(elm, "height", height);
        XHelper.writeObject(elm, "dimensionsSum", dimensionsSum);
        XHelper.writeEnum(elm, "dimensionUnit", dimensionUnit);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The result of readObject takes its type from the field it is assigned to, so the type
        // stored under a name must match that field.
        pieces = XHelper.readObject(elm, "pieces");
        weight = XHelper.readObject(elm, "weight");
        weightUnit = XHelper.readObject(elm, "weightUnit");
        length = XHelper.readObject(elm, "length");
        width = XHelper.readObject(elm, "width");
        height = XHelper.readObject(elm, "height");
        dimensionsSum = XHelper.readObject(elm, "dimensionsSum");
        // dimensionUnit is read with its enum class given, unlike the weight unit.
        dimensionUnit = XHelper.readEnum(elm, "dimensionUnit", LuggageDimensionUnit.class);
    }
}
