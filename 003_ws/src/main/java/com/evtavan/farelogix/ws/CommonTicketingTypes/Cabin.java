/*
 * Binds a cabin code to the text content of its XML element as one of six enum letters. On
 * unmarshal, the text is trimmed and mapped to the enum constant with the same name. On marshal,
 * the constant's name is written back, so a value that was read returns the same letter when
 * written.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Cabin implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * The allowed codes. valueOf matches these names exactly, so the match is case-sensitive.
     */
    public enum CabinInner implements Serializable
    {
        F, C, Y, W, R, J;
    }

    private Cabin.CabinInner cabin;

    public Cabin()
    {
        super();
    }

    public Cabin.CabinInner getCabin()
    {
        return this.cabin;
    }

    public void setCabin(Cabin.CabinInner cabin)
    {
        this.cabin = cabin;
    }

    /**
     * Reuses the given object when present, and otherwise creates a new Cabin to unmarshal into.
     */
    public static Cabin JiBX_binding_CommonTicketingTypes_newinstance_1_0(Cabin obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new Cabin();
        }
        return obj;
    }

    public static Cabin JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Cabin obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // Surrounding whitespace is trimmed before the lookup, so content " Y " becomes "Y" and
        // maps to CabinInner.Y.
        java.lang.String cabinText = WhitespaceConversions.trim(ctx.parseContentText());
        // Null text leaves the field null. Any other text that is not exactly one of F, C, Y, W, R
        // or J, such as "y", makes Enum.valueOf throw IllegalArgumentException.
        obj.setCabin(cabinText == null ? null : Cabin.CabinInner.valueOf(cabinText));
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin").unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin";
    }

    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Cabin obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Writes the constant's name, for example CabinInner.J becomes "J", which is the same form
        // the unmarshal step accepts.
        ctx.content(obj.getCabin().name());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin").marshal(this, ctx);
    }

    public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
}
