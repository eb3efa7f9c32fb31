/*
 * Wraps a validating carrier code as the plain text content of an element, mapped with JiBX.
 * Unmarshalling reads the whole content text into the single field, and marshalling writes it
 * back. The instance marshal and unmarshal methods look up the handler registered under this
 * class's name and delegate to it.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Validating carrier.
 */
public class ValidatingCarrier implements Serializable, IUnmarshallable, IMarshallable {

    /** Validating carrier */
    private String validatingCarrier;

    public String getValidatingCarrier() {
        return validatingCarrier;
    }

    public void setValidatingCarrier(String validatingCarrierParam) {
        this.validatingCarrier = validatingCarrierParam;
    }

    /**
     * Reuses a supplied instance and allocates a new one only for null.
     */
    public static ValidatingCarrier JiBX_farelogix_ndc_newinstance_1_0(ValidatingCarrier validatingCarrierParam, UnmarshallingContext ctx) throws JiBXException
    {
        ValidatingCarrier obj = null;
        if (validatingCarrierParam == null) {
            obj = new ValidatingCarrier();
        } else {
            obj = validatingCarrierParam;
        }
        return obj;
    }

    public static ValidatingCarrier JiBX_farelogix_ndc_unmarshal_1_0(ValidatingCarrier validatingCarrierParam, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(validatingCarrierParam);

        // The content text is stored without trimming, so any surrounding whitespace in the XML
        // stays in the value.
        validatingCarrierParam.setValidatingCarrier(ctx.parseContentText());

        ctx.popObject();
        return validatingCarrierParam;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // The lookup key must equal the string returned by JiBX_getName and JiBX_className.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ValidatingCarrier").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ValidatingCarrier";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(ValidatingCarrier validatingCarrierParam, MarshallingContext ctx) throws JiBXException
    {

        ctx.pushObject(validatingCarrierParam);

        // Writes the field as the element's text content, the counterpart of parseContentText on
        // input.
        ctx.content(validatingCarrierParam.getValidatingCarrier());

        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {

        // Uses the same class-name key as unmarshal to find the registered marshaller.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.ValidatingCarrier").marshal(this, ctx);
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ValidatingCarrier";
    }
}
