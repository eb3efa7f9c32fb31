/*
 * Holds one country code string and moves it between that field and the text content of an XML
 * element through the JiBX runtime. A static newinstance hook provides the object, the unmarshal
 * hook reads element text into the field, and the marshal hook writes it back. The instance
 * marshal and unmarshal methods find the matching handler by the class name string and delegate to
 * it.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CountryCode implements Serializable, IUnmarshallable, IMarshallable {
    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String source) {
        this.countryCode = source;
    }

    private String countryCode;

    public static CountryCode JiBX_binding_CommonTypes_newinstance_1_0(CountryCode instance, UnmarshallingContext context) throws JiBXException {
        // A null argument produces a fresh object; otherwise the given instance is returned and
        // filled in place.
        if(instance==null) instance = new CountryCode();
        return instance;
    }

    public static CountryCode JiBX_binding_CommonTypes_unmarshal_1_0(CountryCode instance, UnmarshallingContext context) throws JiBXException {
        String text = null;
        context.pushTrackedObject(instance);
        // Stored exactly as read, with no trimming or case change, so " us " stays as " us ".
        text = context.parseContentText();
        instance.setCountryCode(text);
        context.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext context) throws JiBXException {
        // The handler lookup depends on this exact class name string, which has to be updated with
        // any rename.
        context.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").unmarshal(this, context);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.CountryCode";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.CountryCode";
    }

    public static void JiBX_binding_CommonTypes_marshal_1_0(CountryCode instance, MarshallingContext context) throws JiBXException {
        context.pushObject(instance);
        // Outputs the field unchanged as the element's text content.
        context.content(instance.getCountryCode());
        context.popObject();
    }

    public void marshal(IMarshallingContext context) throws JiBXException {
        context.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").marshal(this, context);
    }

    /**
     * Identifies, between vertical bars, the binding factory class used for this type.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

}
