/*
 * Binds an element whose text is a whole number and whose required Unit attribute is one of H, D
 * or M, holding them as a BigInteger and an enum. A caller drives reading in two steps: the
 * attribute step runs while the parser sits on the start tag, and the content step runs once past
 * it. Writing uses the same order, attributes first and then content. Each step pushes the object
 * on the context stack and pops it before returning, so the stack stays balanced.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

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
    private BigInteger integer;
    private com.evtavan.farelogix.ws.FlightPriceRS.Value.Unit unit;

    public BigInteger getInteger() {
        return integer;
    }

    public void setInteger(BigInteger newValue) {
        integer = newValue;
    }

    public com.evtavan.farelogix.ws.FlightPriceRS.Value.Unit getUnit() {
        return unit;
    }

    public void setUnit(
            com.evtavan.farelogix.ws.FlightPriceRS.Value.Unit newValue) {
        unit = newValue;
    }

    // Constructor

    public Value () {
        super();
    }

    // Static methods

    public static com.evtavan.farelogix.ws.FlightPriceRS.Value JiBX_binding_FlightPriceRS_newinstance_1_0(
            com.evtavan.farelogix.ws.FlightPriceRS.Value obj, UnmarshallingContext ictx)
            throws JiBXException {
        // Only a null argument causes allocation, and a supplied instance is reused, which is what
        // lets unmarshal() refill this object in place.
        if (obj == null) {
            obj = new com.evtavan.farelogix.ws.FlightPriceRS.Value();
        }
        return obj;
    }

    public static com.evtavan.farelogix.ws.FlightPriceRS.Value JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
            com.evtavan.farelogix.ws.FlightPriceRS.Value obj, UnmarshallingContext ictx)
            throws JiBXException {
        String s;

        ictx.pushTrackedObject(obj);
        // opening tag checked by caller, process attributes
        s = WhitespaceConversions.trim(ictx.attributeText(null, "Unit"));
        // valueOf needs an exact, case-sensitive constant name after trimming: " D " gives D,
        // while "d" or "X" throws IllegalArgumentException.
        obj.setUnit(s == null ? null :
                com.evtavan.farelogix.ws.FlightPriceRS.Value.Unit.valueOf(s));
        ictx.popObject();
        // caller processes ending tag
        return obj;
    }

    public static com.evtavan.farelogix.ws.FlightPriceRS.Value JiBX_binding_FlightPriceRS_unmarshal_1_0(
            com.evtavan.farelogix.ws.FlightPriceRS.Value obj, UnmarshallingContext ictx)
            throws JiBXException {
        String s;

        ictx.pushObject(obj);
        // passed opening tag in caller, process element content
        s = WhitespaceConversions.trim(ictx.parseContentText());
        obj.setInteger(s == null ? null : new BigInteger(s));
        ictx.popObject();
        // caller processes ending tag
        return obj;
    }

    // Method for re-parsing mapped value data

    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Value").
                unmarshal(this, ictx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.FlightPriceRS.Value";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.FlightPriceRS.Value";
    }

    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
            com.evtavan.farelogix.ws.FlightPriceRS.Value obj, MarshallingContext ictx)
            throws JiBXException {
        ictx.pushObject(obj);
        // begin start tag
        // process attributes for opening tag
        ictx.attribute(0, "Unit", obj.getUnit().name());
        ictx.popObject();
        // end open tag
    }

    public static void JiBX_binding_FlightPriceRS_marshal_1_0(
            com.evtavan.farelogix.ws.FlightPriceRS.Value obj, MarshallingContext ictx)
            throws JiBXException {
        ictx.pushObject(obj);
        // opening tag already marshalled by caller
        // add element content
        ictx.content(obj.getInteger().toString());
        ictx.popObject();
        // close tag will be done by caller
    }

    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Value").
                marshal(this, ictx);
    }

    public static enum Unit implements Serializable {
        H,
        D,
        M
    }

    /**
     * JiBX reads this pipe-delimited field to find the binding factory that supplies the
     * marshaller and unmarshaller for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory|";
}
