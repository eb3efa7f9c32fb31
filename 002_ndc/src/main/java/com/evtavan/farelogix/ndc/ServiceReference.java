/*
 * Holds one text value that is read from, and written as, the character content of an XML element
 * through the JiBX runtime. The static newinstance, unmarshal and marshal methods do the work. The
 * instance unmarshal and marshal methods look up the handler registered under this class's fully
 * qualified name and pass themselves to it, so the binding factory named in JiBX_bindingList must
 * be available to the context.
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

public class ServiceReference implements Serializable, IUnmarshallable, IMarshallable {
   
    /**
     * The element's text; null until it is set or unmarshalled.
     */
    private String serviceReference;
    
    public String getServiceReference() {
    	return serviceReference;
    }
    
    public void setServiceReference(String serviceReference) {
    	this.serviceReference = serviceReference;
    }
    
    /**
     * Factory method for instances of class(es):
     * <ul>
     * <li>ServiceReference
     * </ul>
     */
    public static ServiceReference JiBX_farelogix_ndc_newinstance_1_0
     (ServiceReference a_instance,  UnmarshallingContext ctx) throws JiBXException {
  
        // Unmarshalling can fill an existing object, so a new instance is created only when the
        // caller passes null.
        if (a_instance == null) {
            return new ServiceReference();
        }
        return a_instance;
    }
   
    /**
     * Unmarshaller for instances of class(es):
     * <ul>
     * <li>ServiceReference
     * </ul>
     */
    public static ServiceReference JiBX_farelogix_ndc_unmarshal_1_0
     (ServiceReference a_instance,  UnmarshallingContext ctx) throws JiBXException {
  
        // set up to track containing object
        ctx.pushTrackedObject(a_instance);
        
        // unmarshal content
        a_instance.setServiceReference(ctx.parseContentText());
        // Pops the object pushed above; if push and pop stop pairing, the context's object stack
        // falls out of step for the enclosing element.
        ctx.popObject();
        return a_instance;
    }
    
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // The lookup key has to equal the name returned by JiBX_getName and JiBX_className, or the
        // context finds no unmarshaller for this class.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ServiceReference").unmarshal(this, ctx);
    }
    
    public String JiBX_getName()
    {
        return "com.evtavan.farelogix.ndc.ServiceReference";
    }
    
    /**
     * Marshaller for instances of class(es):
     * <ul>
     * <li>ServiceReference
     * </ul>
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
 (ServiceReference a_instance, MarshallingContext ctx) throws JiBXException {
  
        // The push marks the object being written; popObject below must match it.
        ctx.pushObject(a_instance);
        
        // marshal content
        ctx.content(a_instance.getServiceReference
 ());
        ctx.popObject();
    }
    
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Dispatches through the context by class name instead of calling the static marshaller
        // directly.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.ServiceReference").marshal(this, ctx);
    }
   
    /** JiBX class code (internal). */
    public static final String JiBX_bindingList = 
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ServiceReference";
    }
}
