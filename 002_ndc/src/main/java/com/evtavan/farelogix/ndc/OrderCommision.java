/*
 * Binds an order-level commission element to the commission fields of CommissionType without
 * adding state. Both directions follow one pattern: push this object onto the JiBX context stack,
 * run the base type's hook of the same kind, pop, and for unmarshal return the object. The
 * instance methods marshal and unmarshal dispatch through the context using the fully qualified
 * class name, which is also what JiBX_getName and JiBX_className return.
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

public class OrderCommision
	extends CommissionType
	implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * JiBX reads this field to locate the factory that holds this class's binding.
     */
    public final static java.lang.String JiBX_bindingList = 
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public static com.evtavan.farelogix.ndc.OrderCommision JiBX_farelogix_ndc_newinstance_2_0
        (com.evtavan.farelogix.ndc.OrderCommision obj,
        UnmarshallingContext ctx) throws JiBXException {
        // A non-null obj is filled in place; null produces a new OrderCommision.
        return obj != null ? obj : new com.evtavan.farelogix.ndc.OrderCommision();
    }
    
    public static com.evtavan.farelogix.ndc.OrderCommision JiBX_farelogix_ndc_unmarshalAttr_2_0
        (com.evtavan.farelogix.ndc.OrderCommision obj, UnmarshallingContext ctx) throws JiBXException {
        // Attribute unmarshalling pushes a tracked object, unlike the content pass, and pops it
        // before returning.
        ctx.pushTrackedObject(obj);
        com.evtavan.farelogix.ndc.CommissionType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }
    
    public static com.evtavan.farelogix.ndc.OrderCommision JiBX_farelogix_ndc_unmarshal_2_0
        (com.evtavan.farelogix.ndc.OrderCommision obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        com.evtavan.farelogix.ndc.CommissionType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }
    
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderCommision").unmarshal(this, ctx);
    }
    
    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.OrderCommision";
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_2_0
        (com.evtavan.farelogix.ndc.OrderCommision obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        com.evtavan.farelogix.ndc.CommissionType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_2_0
        (com.evtavan.farelogix.ndc.OrderCommision obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // The output is exactly the base type's content, written while this object is on top of
        // the stack.
        com.evtavan.farelogix.ndc.CommissionType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        ctx.popObject();
    }
    
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.OrderCommision").marshal(this, ctx);
    }

    
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OrderCommision";
    }
}
