/*
 * Maps an award amount to XML, with the number as the element's text and the unit as an optional
 * "Unit" attribute. One pair of static methods handles the attribute and another handles the text.
 * Each of them pushes the instance onto the JiBX context's object stack while it works and pops it
 * afterwards. The newinstance method supplies an object when the caller passes none.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Award redemption amount held as the element text, with the redemption unit as an attribute.
 */
public class AwardRedemptionType implements Serializable {
    /**
     * Converted to and from attribute text through RedempUnitListType's _jibx_serialize and
     * _jibx_deserialize; null stands for an absent attribute.
     */
    private RedempUnitListType unit;
    private java.math.BigDecimal value;

    public RedempUnitListType getUnit() {
        return unit;
    }

    public void setUnit(RedempUnitListType unit) {
        this.unit = unit;
    }

    public java.math.BigDecimal getValue() {
        return value;
    }

    public void setValue(java.math.BigDecimal value) {
        this.value = value;
    }

    public static AwardRedemptionType JiBX_farelogix_ndc_newinstance_1_0(AwardRedemptionType inst, UnmarshallingContext ctx) throws JiBXException {
        if (inst == null) {
            inst = new AwardRedemptionType();
        }
        return inst;
    }

    public static AwardRedemptionType JiBX_farelogix_ndc_unmarshalAttr_1_0(AwardRedemptionType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        String text;
        text = ctx.attributeText(null, "Unit", null);
        // attributeText returns the null default when "Unit" is missing, so the unit is cleared
        // instead of being deserialized.
        inst.setUnit(text == null ? null : RedempUnitListType._jibx_deserialize(text));
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(AwardRedemptionType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        if (inst.getUnit() != null) {
            ctx.attribute(0, "Unit", RedempUnitListType._jibx_serialize(inst.getUnit()));
        }
        ctx.popObject();
    }

    public static AwardRedemptionType JiBX_farelogix_ndc_unmarshal_1_0(AwardRedemptionType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        String text = ctx.parseContentText();
        // Parsed with the BigDecimal constructor, so "12.50" keeps scale 2, while empty or
        // non-numeric text throws NumberFormatException.
        inst.setValue(new java.math.BigDecimal(text));
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(AwardRedemptionType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        if (inst.getValue() != null) {
            // BigDecimal.toString can use exponent form, so a value parsed from "1E+3" is written
            // back as "1E+3", not "1000".
            ctx.content(inst.getValue().toString());
        }
        ctx.popObject();
    }
}
