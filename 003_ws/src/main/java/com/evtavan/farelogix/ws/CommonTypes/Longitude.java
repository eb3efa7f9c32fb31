/*
 * Holds a longitude as a decimal value plus an E or W sign, and reads and writes it as XML through
 * the JiBX runtime. The sign is carried in a Sign attribute and the number in the element's text.
 * On input, newinstance yields the target object, unmarshalAttr sets the sign from the attribute
 * and unmarshal sets the decimal from the content. On output, marshalAttr and marshal do the
 * reverse, while the instance marshal and unmarshal methods delegate to the handler registered for
 * this class name.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;
import java.math.BigDecimal;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Longitude implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Element text as a number; null when the trimmed text is null.
     */
    private BigDecimal decimal;
    /**
     * Taken from the Sign attribute; stays null when the attribute is absent, and a null value is
     * skipped on output.
     */
    private Longitude.Sign sign;

    public BigDecimal getDecimal() {
        return decimal;
    }

    public void setDecimal(BigDecimal decimal) {
        this.decimal = decimal;
    }

    public Longitude.Sign getSign() {
        return sign;
    }

    public void setSign(Longitude.Sign sign) {
        this.sign = sign;
    }

    public enum Sign implements Serializable {
        E,
        W
    }

    /**
     * Creates a Longitude only when none is given, so an existing instance can be filled instead.
     */
    public static Longitude JiBX_binding_CommonTypes_newinstance_1_0(Longitude longitude, UnmarshallingContext context) throws JiBXException {
        if (longitude == null) {
            longitude = new Longitude();
        }

        return longitude;
    }

    public static Longitude JiBX_binding_CommonTypes_unmarshalAttr_1_0(Longitude longitude, UnmarshallingContext context) throws JiBXException {
        context.pushTrackedObject(longitude);

        String value2 = context.attributeText(null, "Sign", null);

        if ((value2 = WhitespaceConversions.trim(value2)) != null) {
            // valueOf needs the exact constant name, so only "E" or "W" pass; "e" or "East" throw
            // IllegalArgumentException.
            longitude.setSign(Sign.valueOf(value2));
        } else {
            longitude.setSign(null);
        }
        context.popObject();
        return longitude;
    }

    public static Longitude JiBX_binding_CommonTypes_unmarshal_1_0(Longitude longitude, UnmarshallingContext context) throws JiBXException {
        context.pushObject(longitude);

        // unmarshal content text
        String value1 = context.parseContentText();

        if ((value1 = WhitespaceConversions.trim(value1)) != null) {
            // Text such as "-0.125" becomes a BigDecimal with scale 3, and non-numeric text throws
            // NumberFormatException.
            longitude.setDecimal(new BigDecimal(value1));
        } else {
            longitude.setDecimal(null);
        }
        context.popObject();

        return longitude;
    }

    public void unmarshal(IUnmarshallingContext context) throws JiBXException {
        // Looks up the unmarshaller by the full class name and hands it this object to populate.
        IUnmarshaller unmarshaller = context.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Longitude");
        unmarshaller.unmarshal(this, context);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.Longitude";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.Longitude";
    }

    public static void JiBX_binding_CommonTypes_marshalAttr_1_0(Longitude longitude, MarshallingContext context) throws JiBXException {
        context.pushObject(longitude);

        Sign sign;
        if ((sign = longitude.getSign()) != null) {
            // Writes the attribute only for a non-null sign, so a missing sign never appears as an
            // empty Sign attribute.
            context.attribute(0, "Sign", sign.name());
        }
        context.popObject();
    }

    public static void JiBX_binding_CommonTypes_marshal_1_0(Longitude longitude, MarshallingContext context) throws JiBXException {
        context.pushObject(longitude);

        // The decimal becomes the element's text content, the counterpart of the content parsing
        // in unmarshal.
        context.content(Java5DecimalConvert.serializeDecimal(longitude.getDecimal()));
        context.popObject();
    }

    public void marshal(IMarshallingContext context) throws JiBXException {
        IMarshaller marshaller = context.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Longitude");
        marshaller.marshal(this, context);
    }

    /**
     * Names, between pipe characters, the binding factory class used with this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
}
