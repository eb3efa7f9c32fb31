/*
 * Wraps a single string, CRSID1, that is bound to the text content of its XML element, with no
 * attributes or child elements. The unmarshal method reads that text into the field, the marshal
 * method writes the field back as content, and the instance methods delegate to the handlers
 * registered under this class's name.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CRSID implements Serializable, IUnmarshallable, IMarshallable
{
    private String CRSID1;

    public CRSID()
    {
        super();
    }

    public String getCRSID1()
    {
        return this.CRSID1;
    }

    public void setCRSID1(String CRSID1)
    {
        this.CRSID1 = CRSID1;
    }

    /**
     * Returns the given object, or a new empty CRSID when it is null, so unmarshalling can fill
     * either one.
     */
    public static CRSID JiBX_binding_CommonTicketingTypes_newinstance_1_0(CRSID obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new CRSID();
        }
        return obj;
    }

    public static CRSID JiBX_binding_CommonTicketingTypes_unmarshal_1_0(CRSID obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // parseContentText reads the element's character content as it stands. Unlike Cabin, the
        // text is not trimmed.
        obj.setCRSID1(ctx.parseContentText());
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CRSID").unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.CRSID";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.CRSID";
    }

    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(CRSID obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Writes the field as the element's text, between the pushObject and popObject calls that
        // keep the context's object stack balanced.
        ctx.content(obj.getCRSID1());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CRSID").marshal(this, ctx);
    }

    /**
     * Tells the JiBX runtime which binding factory serves this class.
     */
    public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
}
