/*
 * Binds a flight number element whose text content is a whole number and whose optional Suffix
 * attribute is one of the letters A to D. Attribute methods work while the parser or writer is on
 * the start tag, and content methods work after it. Callers therefore invoke unmarshalAttr before
 * unmarshal and marshalAttr before marshal. Two test methods report whether a Suffix attribute is
 * present and whether the element is accepted.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightNumberWithSuffixType
    implements Serializable, IUnmarshallable, IMarshallable
{
    
    /**
     * Suffix enumeration definition to store possible values of Suffix
     */
    public static enum Suffix implements Serializable {
        /**
         * The constant names are the exact attribute texts: marshalling writes name(), and
         * unmarshalling maps text back with valueOf.
         */
        A, B, C, D
    }
    
    /**
     * BigInteger m_Integer
     */
    private java.math.BigInteger m_Integer;
    
    /**
     * Suffix m_Suffix
     */
    private Suffix m_Suffix;
    
    /**
     * Default constructor (initializes all fields to default values)
     */
    public FlightNumberWithSuffixType() {
        super();
    }
    
    /**
     * Getter
     * 
     * @return BigInteger
     */
    public java.math.BigInteger getInteger() {
        return m_Integer;
    }
    
    /**
     * Setter
     * 
     * @param Integer
     */
    public void setInteger(java.math.BigInteger Integer) {
        this.m_Integer = Integer;
    }
    
    /**
     * Getter
     * 
     * @return Suffix
     */
    public Suffix getSuffix() {
        return m_Suffix;
    }
    
    /**
     * Setter
     * 
     * @param Suffix
     */
    public void setSuffix(Suffix Suffix) {
        this.m_Suffix = Suffix;
    }
    /**
     * Reuses a non-null object so the attribute and content steps can fill the same instance;
     * otherwise it creates one.
     */
    public static FlightNumberWithSuffixType JiBX_binding_CommonTypes_newinstance_1_0(FlightNumberWithSuffixType obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null)
            obj = new FlightNumberWithSuffixType();
        return obj;
    }
    public static FlightNumberWithSuffixType JiBX_binding_CommonTypes_unmarshalAttr_1_0(FlightNumberWithSuffixType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // Attribute text is trimmed and then matched case-sensitively: " B " becomes Suffix.B,
        // while "b" or "E" makes valueOf throw IllegalArgumentException; a missing attribute
        // leaves the suffix null.
        String s = WhitespaceConversions.trim(ctx.attributeText(null, "Suffix", null));
        obj.setSuffix(s == null ? null : Suffix.valueOf(s));
        ctx.popObject();
        return obj;
    }
    public static FlightNumberWithSuffixType JiBX_binding_CommonTypes_unmarshal_1_0(FlightNumberWithSuffixType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // For an element with Suffix="B" and content "123", this step turns "123" into BigInteger
        // 123, and the attribute step has already set B.
        String s = WhitespaceConversions.trim(ctx.parseContentText());
        obj.setInteger(s == null ? null : new java.math.BigInteger(s));
        ctx.popObject();
        return obj;
    }
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // The key must match JiBX_getName and JiBX_className for the handler lookup to succeed.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").
            unmarshal(this, ctx);
    }
    public static final String JiBX_bindingList = 
        "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType";
    }
    public static void JiBX_binding_CommonTypes_marshalAttr_1_0(FlightNumberWithSuffixType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // A null suffix writes no attribute, so a value without a suffix round-trips as a bare
        // number.
        if (obj.getSuffix() != null)
            ctx.attribute(0, "Suffix", obj.getSuffix().name());
        ctx.popObject();
    }
    public static void JiBX_binding_CommonTypes_marshal_1_0(FlightNumberWithSuffixType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // toString is called directly, so the number must be set before marshalling.
        ctx.content(obj.getInteger().toString());
        ctx.popObject();
    }
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").
            marshal(this, ctx);
    }
    /**
     * True only when the current start tag carries a Suffix attribute, whatever its value.
     */
    public static boolean JiBX_binding_CommonTypes_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute(null, "Suffix");
    }
    /**
     * Always true, so this check never rejects the element.
     */
    public static boolean JiBX_binding_CommonTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return true;
    }
}
