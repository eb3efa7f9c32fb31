/*
 * Binds an XML element whose text content is a whole number and whose optional Unit attribute is
 * one of three enum letters. Reading and writing are split into attribute hooks and content hooks,
 * so the binding can handle the attribute while on the start tag and the number as element
 * content.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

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

public class Value implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Attribute values map by exact constant name, so text other than H, D or M fails in valueOf.
     */
    public enum Unit implements Serializable {
        H, D, M;
    }

    private Unit unit;

    private BigInteger integer;

    public BigInteger getInteger() {
        return integer;
    }

    public void setInteger(BigInteger integer) {
        this.integer = integer;
    }

    public Unit getUnit() {
        return unit;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    public static Value JiBX_binding_PNRViewRS_newinstance_1_0(Value obj, UnmarshallingContext ictx)
            throws JiBXException {
        if (obj == null) {
            obj = new Value();
        }
        return obj;
    }

    /**
     * Reads only the Unit attribute; an absent attribute gives null.
     */
    public static Value JiBX_binding_PNRViewRS_unmarshalAttr_1_0(final Value obj, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        // Trimming lets surrounding spaces pass, so " D " becomes "D" and then Unit.D.
        String item = WhitespaceConversions.trim(ictx.attributeText(null, "Unit", null));
        obj.setUnit(item == null ? null : Unit.valueOf(item));
        ictx.popObject();
        return obj;
    }

    /**
     * Reads only the element content as the integer; for example, content " 12 " is trimmed to
     * "12" and stored as BigInteger 12, while non-numeric text makes the BigInteger constructor
     * throw NumberFormatException.
     */
    public static Value JiBX_binding_PNRViewRS_unmarshal_1_0(final Value obj, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        String item = WhitespaceConversions.trim(ictx.parseContentText());
        obj.setInteger(item == null ? null : new BigInteger(item));
        ictx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Value").unmarshal(this, ictx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRViewRS.Value";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.Value";
    }

    /**
     * Writes the Unit attribute using the enum constant's name, and omits it when unit is null.
     */
    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(final Value obj, MarshallingContext ictx)
            throws JiBXException {
        ictx.pushObject(obj);
        if (obj.getUnit() != null) {
            ictx.attribute(0, "Unit", obj.getUnit().name());
        }
        ictx.popObject();
    }

    /**
     * Writes the integer's decimal text as the element content.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_0(final Value obj, MarshallingContext ictx)
            throws JiBXException {
        ictx.pushObject(obj);
        ictx.content(obj.getInteger().toString());
        ictx.popObject();
    }

    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Value").marshal(this, ictx);
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
}
