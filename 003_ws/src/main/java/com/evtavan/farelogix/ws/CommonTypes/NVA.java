/*
 * Wraps a single SQL date that is read from and written as the text content of an element, using
 * JiBX. The static unmarshal trims the content and parses it with Utility.deserializeSqlDate,
 * leaving the field null when there is no text. The static marshal writes the date back with
 * Utility.serializeSqlDate. The instance marshal and unmarshal methods look up the binding
 * registered under this class's full name and delegate to it.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class NVA implements Serializable, IUnmarshallable, IMarshallable {
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

    private java.sql.Date NVA1;


    public java.sql.Date getNVA1() {
        return NVA1;
    }

    public void setNVA1(java.sql.Date value) {
        this.NVA1 = value;
    }

    /**
     * Returns the given instance when present, so an existing object is filled in place; a new one
     * is created only for null.
     */
    public static NVA JiBX_binding_CommonTypes_newinstance_1_0(final NVA instance, final UnmarshallingContext ictx) throws JiBXException {
        return instance != null ? instance : new NVA();
    }

    public static NVA JiBX_binding_CommonTypes_unmarshal_1_0(final NVA instance, final UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(instance);
        final String text = WhitespaceConversions.trim(ictx.parseContentText());
        instance.setNVA1(text == null ? null : Utility.deserializeSqlDate(text));
        ictx.popObject();
        return instance;
    }

    public void unmarshal(final IUnmarshallingContext ctx) throws JiBXException {
        // The lookup key must stay equal to the name returned by JiBX_getName; the context
        // resolves it to the registered unmarshaller.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.NVA").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.NVA";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.NVA";
    }

    public static void JiBX_binding_CommonTypes_marshal_1_0(final NVA instance, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(instance);
        ictx.content(Utility.serializeSqlDate(instance.getNVA1()));
        ictx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.NVA").marshal(this, ctx);
    }

}
