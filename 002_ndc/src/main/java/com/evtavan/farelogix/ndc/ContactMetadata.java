/*
 * Maps contact metadata that has no fields of its own to and from XML through JiBX, reusing the
 * MetadataObjectBaseType mappings for everything it reads or writes. Each static hook pushes the
 * instance onto the context's object stack, calls the base type's method of the same kind, then
 * pops it. The instance methods marshal and unmarshal look up the handler registered under this
 * class's name and hand it this object. That handler can then call the static hooks, with
 * newinstance supplying the object to fill.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

/**
 *	Internal contact specific metadata supplemental to main message
 *  
 */
public  class ContactMetadata
    extends MetadataObjectBaseType
    implements Serializable,IUnmarshallable,IMarshallable
{
	
	
	
	
	/**
	 * Names the binding factory that holds this class's mapping, in the bar-delimited form JiBX
	 * reads.
	 */
	public static final java.lang.String JiBX_bindingList = 
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public static com.evtavan.farelogix.ndc. 
        ContactMetadata
        JiBX_farelogix_ndc_newinstance_2_0
        (com.evtavan.farelogix.ndc. 
            ContactMetadata a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) 
        throws org.jibx.runtime.JiBXException {
        // Passing an existing object makes unmarshalling fill it in place; only a null argument
        // creates a new empty instance.
        if (a_instance == null) {
            a_instance = new com.evtavan.farelogix.ndc.
                ContactMetadata();
        }
        return a_instance;
    } 
    
    public static com.evtavan.farelogix.ndc. 
        ContactMetadata
        JiBX_farelogix_ndc_unmarshalAttr_2_0
        (com.evtavan.farelogix.ndc. 
            ContactMetadata a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) 
        throws org.jibx.runtime.JiBXException {
        // Attribute reading uses the tracked push, while element reading below uses a plain push;
        // each push is paired with a pop so the base-type call sees this object on top of the
        // stack.
        ctx.pushTrackedObject(a_instance);
        com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0
            (a_instance, ctx);
        ctx.popObject();
        return a_instance;
    } 
    
    public static com.evtavan.farelogix.ndc. 
        ContactMetadata
        JiBX_farelogix_ndc_unmarshal_2_0(com.evtavan.farelogix.ndc.
            ContactMetadata a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) 
        throws org.jibx.runtime.JiBXException {
        ctx.pushObject(a_instance);
        com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0
            (a_instance, ctx);
        ctx.popObject();
        return a_instance;
    } 
    
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext arg0) 
        throws org.jibx.runtime.JiBXException {
        // The lookup key is the same class-name string that JiBX_getName and JiBX_className
        // return, so the three should change together.
        org.jibx.runtime.IUnmarshaller marshaller_ = 
            arg0.getUnmarshaller("com.evtavan.farelogix.ndc.ContactMetadata");
        marshaller_.unmarshal(this, arg0);
    } 
    
    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ContactMetadata";
    } 
    
    public static void JiBX_farelogix_ndc_marshalAttr_2_0
        (com.evtavan.farelogix.ndc. 
            ContactMetadata a_instance, org.jibx.runtime.impl.MarshallingContext ctx) 
        throws org.jibx.runtime.JiBXException {
        // Since this class adds no attributes, writing them is left entirely to the base type's
        // attribute writer.
        ctx.pushObject(a_instance);
        com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0
            (a_instance, ctx);
        ctx.popObject();
    } 
    
    public static void JiBX_farelogix_ndc_marshal_2_0
        (com.evtavan.farelogix.ndc. 
            ContactMetadata a_instance, org.jibx.runtime.impl.MarshallingContext ctx) 
        throws org.jibx.runtime.JiBXException {
        // Element content comes from the base type as well, framed by the same push and pop as the
        // attribute writer.
        ctx.pushObject(a_instance);
        com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0
            (a_instance, ctx);
        ctx.popObject();
    } 
    
    public void marshal(org.jibx.runtime.IMarshallingContext arg0) 
        throws org.jibx.runtime.JiBXException {
        org.jibx.runtime.IMarshaller marshaller_ = 
            arg0.getMarshaller("com.evtavan.farelogix.ndc.ContactMetadata");
        marshaller_.marshal(this, arg0);
    } 
    
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.ContactMetadata";
	}
}
