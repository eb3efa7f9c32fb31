/*
 * Holds one decimal amount and maps it to and from the text content of an XML element through the
 * JiBX runtime. Unmarshalling reads the element text, trims it and parses it as a BigDecimal.
 * Marshalling writes the value back as the element content. The public marshal and unmarshal
 * methods look up the registered handler by this class's fully qualified name, and that handler
 * calls the static binding methods below.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;
import java.math.BigDecimal;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class DispAmount
    implements Serializable, IUnmarshallable, IMarshallable
{
    
    /**
     * BigDecimal m_DispAmount
     */
    private java.math.BigDecimal m_DispAmount;
    
    /**
     * Default constructor (initializes all fields to default values)
     */
    public DispAmount() {
        super();
    }
    
    /**
     * Getter
     * 
     * @return BigDecimal
     */
    public java.math.BigDecimal getDispAmount() {
        return m_DispAmount;
    }
    
    /**
     * Setter
     * 
     * @param DispAmount
     */
    public void setDispAmount(java.math.BigDecimal DispAmount) {
        this.m_DispAmount = DispAmount;
    }
    /**
     * Reuses the passed object when there is one, so unmarshalling can fill a caller's instance;
     * otherwise it creates a fresh one.
     */
    public static DispAmount JiBX_binding_CommonTypes_newinstance_1_0(DispAmount obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null)
            obj = new DispAmount();
        return obj;
    }
    public static DispAmount JiBX_binding_CommonTypes_unmarshal_1_0(DispAmount obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // Text such as " 12.50 " is trimmed to "12.50" and becomes BigDecimal 12.50 with scale 2;
        // text that is not a decimal number makes the BigDecimal constructor throw
        // NumberFormatException.
        String s = WhitespaceConversions.trim(ctx.parseContentText());
        obj.setDispAmount(s == null ? null : new java.math.BigDecimal(s));
        ctx.popObject();
        return obj;
    }
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // The lookup key must equal the string returned by JiBX_getName and JiBX_className, or no
        // handler for this class is found.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.DispAmount").
            unmarshal(this, ctx);
    }
    public static final String JiBX_bindingList = 
        "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.DispAmount";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.DispAmount";
    }
    public static void JiBX_binding_CommonTypes_marshal_1_0(DispAmount obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        ctx.content(Java5DecimalConvert.serializeDecimal(obj.getDispAmount()));
        ctx.popObject();
    }
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.DispAmount").
            marshal(this, ctx);
    }
}
