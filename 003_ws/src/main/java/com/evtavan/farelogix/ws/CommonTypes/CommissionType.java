/*
 * Carries a commission amount as a BigDecimal read from element text, and a Type flag read from an
 * attribute, whose enum admits only P and A. The class implements no marshalling interface, so its
 * static hooks are reached only from outside it. The attribute hooks handle Type and the content
 * hooks handle the amount, each read mirroring its write.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;
import java.math.BigDecimal;

import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CommissionType implements Serializable {
    public BigDecimal getDecimal() {
        return this.decimal;
    }

    public void setDecimal(BigDecimal source) {
        this.decimal = source;
    }

    private BigDecimal decimal;
    public CommissionType.Type getType() {
        return this.type;
    }

    public void setType(CommissionType.Type source) {
        this.type = source;
    }

    private CommissionType.Type type;

    public enum Type implements Serializable {
        P, A;
    }

    public static CommissionType JiBX_binding_CommonTypes_newinstance_1_0(CommissionType instance, UnmarshallingContext context) throws JiBXException {
        if(instance==null) instance = new CommissionType();
        return instance;
    }

    public static boolean JiBX_binding_CommonTypes_attrTest_1_0(UnmarshallingContext context) throws JiBXException {
        // Reports whether the element carries a Type attribute, so a caller can decide whether the
        // attribute hook applies.
        return context.hasAttribute(null, "Type");
    }

    public static CommissionType JiBX_binding_CommonTypes_unmarshalAttr_1_0(CommissionType instance, UnmarshallingContext context) throws JiBXException {
        String text = null;
        context.pushTrackedObject(instance);
        // Trimming lets " P " match, but valueOf is case-sensitive, so "p" or any text other than
        // P or A throws IllegalArgumentException.
        text = WhitespaceConversions.trim(context.attributeText(null,"Type"));
        CommissionType.Type type = text == null?null:CommissionType.Type.valueOf(text);
        instance.setType(type);
        context.popObject();
        return instance;
    }

    public static void JiBX_binding_CommonTypes_marshalAttr_1_0(CommissionType instance, MarshallingContext context) throws JiBXException {
        context.pushObject(instance);
        // Writes the enum constant's name, so the attribute reads back as the same P or A.
        context.attribute(0,"Type",instance.getType().name());
        context.popObject();
    }

    public static boolean JiBX_binding_CommonTypes_test_1_0(UnmarshallingContext context) throws JiBXException {
        // Always true, so the content step is taken whenever this test is asked.
        return true;
    }

    public static CommissionType JiBX_binding_CommonTypes_unmarshal_1_0(CommissionType instance, UnmarshallingContext context) throws JiBXException {
        String text = null;
        context.pushObject(instance);
        // Trimmed text such as "  12.50 " becomes a BigDecimal 12.50 with scale 2; text that is
        // not a decimal number makes the constructor throw NumberFormatException.
        text = WhitespaceConversions.trim(context.parseContentText());
        BigDecimal decimal = text == null?null:new BigDecimal(text);
        instance.setDecimal(decimal);
        context.popObject();
        return instance;
    }

    public static void JiBX_binding_CommonTypes_marshal_1_0(CommissionType instance, MarshallingContext context) throws JiBXException {
        context.pushObject(instance);
        // Uses the runtime's decimal converter to produce the text form of the amount.
        context.content(Java5DecimalConvert.serializeDecimal(instance.getDecimal()));
        context.popObject();
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

}
