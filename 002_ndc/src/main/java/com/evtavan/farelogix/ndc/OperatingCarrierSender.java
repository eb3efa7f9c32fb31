/*
 * Binds the sender party element of an airline message to the fields it inherits from
 * AirlineMsgPartyCoreType and declares no fields itself. Every static marshal and unmarshal hook
 * wraps a call to the base type's hook of the same kind between a push and a pop on the JiBX
 * context stack. This keeps the stack balanced for surrounding handlers. The instance methods
 * marshal and unmarshal dispatch through the context by the fully qualified class name, which must
 * match the name the binding registers.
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

public class OperatingCarrierSender
	extends AirlineMsgPartyCoreType
	implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Names the binding factory that JiBX consults for this class.
     */
    public final static java.lang.String JiBX_bindingList = 
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public static com.evtavan.farelogix.ndc.OperatingCarrierSender JiBX_farelogix_ndc_newinstance_6_0
        (com.evtavan.farelogix.ndc.OperatingCarrierSender obj,
        UnmarshallingContext ctx) throws JiBXException {
        // A non-null obj is returned unchanged, so existing instances are filled in place; null
        // yields a fresh sender.
        return obj != null ? obj : new com.evtavan.farelogix.ndc.OperatingCarrierSender();
    }
    
    public static com.evtavan.farelogix.ndc.OperatingCarrierSender JiBX_farelogix_ndc_unmarshalAttr_6_0
        (com.evtavan.farelogix.ndc.OperatingCarrierSender obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        com.evtavan.farelogix.ndc.AirlineMsgPartyCoreType.JiBX_farelogix_ndc_unmarshalAttr_5_0(obj, ctx);
        ctx.popObject();
        return obj;
    }
    
    public static com.evtavan.farelogix.ndc.OperatingCarrierSender JiBX_farelogix_ndc_unmarshal_6_0
        (com.evtavan.farelogix.ndc.OperatingCarrierSender obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        com.evtavan.farelogix.ndc.AirlineMsgPartyCoreType.JiBX_farelogix_ndc_unmarshal_5_0(obj, ctx);
        ctx.popObject();
        return obj;
    }
    
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OperatingCarrierSender").unmarshal(this, ctx);
    }
    
    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.OperatingCarrierSender";
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_6_0
        (com.evtavan.farelogix.ndc.OperatingCarrierSender obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        com.evtavan.farelogix.ndc.AirlineMsgPartyCoreType.JiBX_farelogix_ndc_marshalAttr_5_0(obj, ctx);
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_6_0
        (com.evtavan.farelogix.ndc.OperatingCarrierSender obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        com.evtavan.farelogix.ndc.AirlineMsgPartyCoreType.JiBX_farelogix_ndc_marshal_5_0(obj, ctx);
        ctx.popObject();
    }
    
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // The lookup relies on this literal matching the mapping name in the binding; renaming the
        // class without changing the string breaks the lookup.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.OperatingCarrierSender").marshal(this, ctx);
    }

    
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OperatingCarrierSender";
    }
}
