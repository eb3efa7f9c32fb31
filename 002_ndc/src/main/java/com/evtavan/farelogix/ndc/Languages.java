/*
 * Holds one LanguageCodeType and binds it to XML as nested content through JiBX. In both
 * directions it does not call LanguageCodeType's static hooks directly. Instead it fetches the
 * handler registered under LanguageCodeType's full class name from the context and hands the child
 * to it. As a result, the child is processed by whatever handler the binding registers for that
 * name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Languages implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * The nested language code object, which is read and written through the registered
     * LanguageCodeType handler.
     */
    private LanguageCodeType languageCode;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public LanguageCodeType getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(LanguageCodeType languageCode) {
        this.languageCode = languageCode;
    }

    /**
     * Reuses a supplied instance and creates one only when given null.
     */
    public static Languages JiBX_farelogix_ndc_newinstance_1_0(Languages instance, UnmarshallingContext ctx) throws JiBXException {
        Languages result = instance;
        if(instance == null) {
            result = new Languages();
        }

        return result;
    }

    public static Languages JiBX_farelogix_ndc_unmarshal_1_0(Languages instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        // The current child is passed to the unmarshaller so that an existing object can be
        // filled; the object it returns is what gets stored.
        LanguageCodeType languageCode = instance.getLanguageCode();
        // The context is cast to the interface type because getUnmarshaller is called through
        // IUnmarshallingContext.
        IUnmarshaller unmarshaller = ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.LanguageCodeType");
        languageCode = (LanguageCodeType)unmarshaller.unmarshal(languageCode, ctx);
        instance.setLanguageCode(languageCode);
        ctx.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        IUnmarshaller unmarshaller = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Languages");
        unmarshaller.unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.Languages";
    }

    /**
     * Writing follows the same lookup-by-name route as reading, so both directions use the handler
     * registered for LanguageCodeType.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(Languages instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        LanguageCodeType languageCode = instance.getLanguageCode();
        IMarshaller marshaller = ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.LanguageCodeType");
        marshaller.marshal(languageCode, ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        IMarshaller marshaller = ctx.getMarshaller("com.evtavan.farelogix.ndc.Languages");
        marshaller.marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.Languages";
    }
}
