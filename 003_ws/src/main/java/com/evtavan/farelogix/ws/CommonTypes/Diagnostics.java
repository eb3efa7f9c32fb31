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

/**
 * Diagnostics element whose only content is the optional ID attribute.
 */
public class Diagnostics implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Unbounded integer for the ID attribute; null means the attribute is absent.
     */
    private BigInteger ID;

    public Diagnostics()
    {
    }

    /**
      * Used to get the value of a BigInteger object
      */
    public BigInteger getID() {
        return ID;
    }

    public void setID(BigInteger ID) {
        this.ID = ID;
    }


    /**
     * Factory method for instances of class Diagnostics.
     */
     
    public static Diagnostics JiBX_binding_CommonTypes_newinstance_1_0(Diagnostics s, UnmarshallingContext ctx) throws JiBXException {
    	if(s==null) s = new Diagnostics();
        return s;
    }


    /**
     * Unmarshaller for attributes defined in normal object mode (instance is an existing object where any components using an extension setter method in the binding context are already set).
     */

    public static Diagnostics JiBX_binding_CommonTypes_unmarshalAttr_1_0(Diagnostics s, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(s);

        // process normal attributes, if any
        String idText = ctx.attributeText((String) null, "ID", null);
        // Whitespace around the value is removed before parsing, so " 42 " yields 42; text that is
        // not an integer makes the BigInteger constructor throw NumberFormatException.
        idText = WhitespaceConversions.trim(idText);
        // A missing attribute gives a null ID, not zero.
        s.setID(idText == null ? null : new BigInteger(idText));

        ctx.popObject();
        return s;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Diagnostics").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.Diagnostics";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.Diagnostics";
    }

    /**
     * Marshaller for attributes defined in normal object mode (instance is an existing object where any components using an extension setter method in the binding context are already set).
     */

    public static void JiBX_binding_CommonTypes_marshalAttr_1_0(Diagnostics s, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(s);
        if(s.getID()!=null) {
        // Written in decimal form via toString, which the unmarshaller reads back unchanged.
        String id = s.getID().toString();
        ctx.attribute(0, "ID", id);
        }
        ctx.popObject();
    }


    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Diagnostics").marshal(this, ctx);
    }



    static public final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
}
