/*
 * Holds an award price as two optional text children: a decimal Value, and a Unit converted
 * through RedempUnitListType. It can also be read or written on its own through the
 * IUnmarshallable and IMarshallable entry points, which look up the handler registered under this
 * class name and run it on this instance.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Award price: the amount in Value and its redemption unit in Unit.
 */
public class AwardPriceUnitType implements Serializable, IUnmarshallable, IMarshallable {
    private java.math.BigDecimal value;
    private RedempUnitListType unit;
    /**
     * Names, between pipe separators, the binding factory class that the JiBX runtime looks up for
     * this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public java.math.BigDecimal getValue() {
        return value;
    }

    public void setValue(java.math.BigDecimal value) {
        this.value = value;
    }

    public RedempUnitListType getUnit() {
        return unit;
    }

    public void setUnit(RedempUnitListType unit) {
        this.unit = unit;
    }

    public static AwardPriceUnitType JiBX_farelogix_ndc_newinstance_1_0(AwardPriceUnitType inst, UnmarshallingContext ctx) throws JiBXException {
        if (inst == null) {
            inst = new AwardPriceUnitType();
        }
        return inst;
    }

    public static AwardPriceUnitType JiBX_farelogix_ndc_unmarshal_1_0(AwardPriceUnitType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        String text;
        text = ctx.parseElementText(null, "Value", null);
        // BigDecimal keeps the text's scale, so "12.50" reads with scale 2; text that is not a
        // number makes the constructor throw NumberFormatException.
        inst.setValue(text == null ? null : new java.math.BigDecimal(text));
        text = ctx.parseElementText(null, "Unit", null);
        // A missing Unit element stays null; present text is converted by RedempUnitListType
        // rather than stored as a string.
        inst.setUnit(text == null ? null : RedempUnitListType._jibx_deserialize(text));
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(AwardPriceUnitType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        if (inst.getValue() != null) {
            // The BigDecimal constructor used when reading accepts toString output, so a written
            // Value reads back equal and with the same scale.
            ctx.element(0, "Value", inst.getValue().toString());
        }
        if (inst.getUnit() != null) {
            ctx.element(0, "Unit", RedempUnitListType._jibx_serialize(inst.getUnit()));
        }
        ctx.popObject();
    }

    /**
     * Runs the unmarshaller the context has registered for this class name against this object, so
     * the fields are filled in place rather than on a new instance.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").unmarshal(this, ctx);
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").marshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.AwardPriceUnitType";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AwardPriceUnitType";
    }
}
