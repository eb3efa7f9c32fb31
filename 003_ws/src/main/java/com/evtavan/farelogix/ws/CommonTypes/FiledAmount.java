/*
 * Holds one whole-number amount as a BigInteger and binds it to the text content of an XML element
 * through the JiBX runtime. Unmarshalling trims the element text and parses it; marshalling writes
 * the value's decimal string. The instance marshal and unmarshal methods dispatch by this class's
 * qualified name to the static binding methods.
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

public class FiledAmount
        implements Serializable, IUnmarshallable, IMarshallable
{

    /**
     * BigInteger m_FiledAmount
     */
    private java.math.BigInteger m_FiledAmount;

    /**
     * Default constructor (initializes all fields to default values)
     */
    public FiledAmount() {
        super();
    }

    /**
     * Getter
     *
     * @return BigInteger
     */
    public java.math.BigInteger getFiledAmount() {
        return m_FiledAmount;
    }

    /**
     * Setter
     *
     * @param FiledAmount
     */
    public void setFiledAmount(java.math.BigInteger FiledAmount) {
        this.m_FiledAmount = FiledAmount;
    }
    /**
     * Reuses a non-null object so unmarshalling can fill an existing instance; otherwise it
     * creates one.
     */
    public static FiledAmount JiBX_binding_CommonTypes_newinstance_1_0(FiledAmount obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null)
            obj = new FiledAmount();
        return obj;
    }
    public static FiledAmount JiBX_binding_CommonTypes_unmarshal_1_0(FiledAmount obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // Whitespace around the number is dropped, so " 250 " parses to 250; a fractional value
        // such as "12.5" makes the BigInteger constructor throw NumberFormatException, so amounts
        // here carry no decimal part.
        String s = WhitespaceConversions.trim(ctx.parseContentText());
        obj.setFiledAmount(s == null ? null : new java.math.BigInteger(s));
        ctx.popObject();
        return obj;
    }
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // This key has to match JiBX_getName and JiBX_className for the lookup to find this
        // class's handler.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledAmount").
            unmarshal(this, ctx);
    }
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.FiledAmount";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.FiledAmount";
    }
    public static void JiBX_binding_CommonTypes_marshal_1_0(FiledAmount obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // toString is called directly on the amount, so it must be set before marshalling; 250 is
        // written as "250", and a negative value keeps its leading minus sign.
        ctx.content(obj.getFiledAmount().toString());
        ctx.popObject();
    }
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledAmount").
            marshal(this, ctx);
    }
}
