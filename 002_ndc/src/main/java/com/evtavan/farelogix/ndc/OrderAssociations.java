/*
 * Binds the order associations element to the association fields defined by
 * OrderItemAssociationType, with no fields of its own. The marshal and unmarshal hooks, for both
 * attributes and content, each push this object on the JiBX context stack, call the base type's
 * corresponding hook, then pop. The unmarshal hooks return the same object they were given. The
 * instance methods marshal and unmarshal look up the registered handler by the fully qualified
 * class name and pass this object to it.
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

public class OrderAssociations
	extends OrderItemAssociationType
	implements Serializable, IUnmarshallable, IMarshallable
{
    public final static java.lang.String JiBX_bindingList = 
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public static com.evtavan.farelogix.ndc.OrderAssociations JiBX_farelogix_ndc_newinstance_2_0
        (com.evtavan.farelogix.ndc.OrderAssociations obj,
        UnmarshallingContext ctx) throws JiBXException {
        // Lets the caller supply an instance to populate; a new OrderAssociations is created only
        // for null.
        return obj != null ? obj : new com.evtavan.farelogix.ndc.OrderAssociations();
    }
    
    public static com.evtavan.farelogix.ndc.OrderAssociations JiBX_farelogix_ndc_unmarshalAttr_2_0
        (com.evtavan.farelogix.ndc.OrderAssociations obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        com.evtavan.farelogix.ndc.OrderItemAssociationType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }
    
    public static com.evtavan.farelogix.ndc.OrderAssociations JiBX_farelogix_ndc_unmarshal_2_0
        (com.evtavan.farelogix.ndc.OrderAssociations obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // All content comes from the base type, so this pass reads exactly what
        // OrderItemAssociationType reads, in its order.
        com.evtavan.farelogix.ndc.OrderItemAssociationType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }
    
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderAssociations").unmarshal(this, ctx);
    }
    
    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.OrderAssociations";
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_2_0
        (com.evtavan.farelogix.ndc.OrderAssociations obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        com.evtavan.farelogix.ndc.OrderItemAssociationType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_2_0
        (com.evtavan.farelogix.ndc.OrderAssociations obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        com.evtavan.farelogix.ndc.OrderItemAssociationType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        // popObject must follow every push even though the body only delegates; otherwise the
        // enclosing handler would see this object as current.
        ctx.popObject();
    }
    
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.OrderAssociations").marshal(this, ctx);
    }

    
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OrderAssociations";
    }
}
