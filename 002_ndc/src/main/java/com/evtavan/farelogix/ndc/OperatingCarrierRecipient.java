/*
 * Binds the recipient party element of an airline message to the fields inherited from
 * AirlineMsgPartyCoreType, adding no state of its own. Each static hook pushes this object onto
 * the JiBX context stack, delegates to the matching base-type hook, and pops it again. The push
 * and pop must stay balanced, or later handlers see the wrong current object. The instance methods
 * marshal and unmarshal look up the handler registered under the fully qualified class name, the
 * same string JiBX_getName returns, and pass this object to it.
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

public class OperatingCarrierRecipient
	extends AirlineMsgPartyCoreType
	implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * JiBX reads this field to find the binding factory class for this type; the vertical bars
     * delimit the factory names.
     */
    public final static java.lang.String JiBX_bindingList = 
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public static com.evtavan.farelogix.ndc.OperatingCarrierRecipient JiBX_farelogix_ndc_newinstance_6_0
        (com.evtavan.farelogix.ndc.OperatingCarrierRecipient obj,
        UnmarshallingContext ctx) throws JiBXException {
        // Reuses a caller-supplied object when one is given, so unmarshalling can fill an existing
        // instance; only a null argument causes a new one to be created.
        return obj != null ? obj : new com.evtavan.farelogix.ndc.OperatingCarrierRecipient();
    }
    
    public static com.evtavan.farelogix.ndc.OperatingCarrierRecipient JiBX_farelogix_ndc_unmarshalAttr_6_0
        (com.evtavan.farelogix.ndc.OperatingCarrierRecipient obj, UnmarshallingContext ctx) throws JiBXException {
        // The attribute pass uses pushTrackedObject while the content pass below uses pushObject;
        // both are undone by popObject before returning.
        ctx.pushTrackedObject(obj);
        com.evtavan.farelogix.ndc.AirlineMsgPartyCoreType.JiBX_farelogix_ndc_unmarshalAttr_5_0(obj, ctx);
        ctx.popObject();
        return obj;
    }
    
    public static com.evtavan.farelogix.ndc.OperatingCarrierRecipient JiBX_farelogix_ndc_unmarshal_6_0
        (com.evtavan.farelogix.ndc.OperatingCarrierRecipient obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        com.evtavan.farelogix.ndc.AirlineMsgPartyCoreType.JiBX_farelogix_ndc_unmarshal_5_0(obj, ctx);
        ctx.popObject();
        return obj;
    }
    
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OperatingCarrierRecipient").unmarshal(this, ctx);
    }
    
    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.OperatingCarrierRecipient";
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_6_0
        (com.evtavan.farelogix.ndc.OperatingCarrierRecipient obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        com.evtavan.farelogix.ndc.AirlineMsgPartyCoreType.JiBX_farelogix_ndc_marshalAttr_5_0(obj, ctx);
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_6_0
        (com.evtavan.farelogix.ndc.OperatingCarrierRecipient obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        com.evtavan.farelogix.ndc.AirlineMsgPartyCoreType.JiBX_farelogix_ndc_marshal_5_0(obj, ctx);
        ctx.popObject();
    }
    
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.OperatingCarrierRecipient").marshal(this, ctx);
    }

    
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OperatingCarrierRecipient";
    }
}
