/*
 * Holds one text value that is read from, and written as, the character content of an XML element
 * through the JiBX runtime. The static newinstance, unmarshal and marshal methods do the
 * conversion. The instance unmarshal and marshal methods look up the handler registered under this
 * class's fully qualified name and hand themselves to it, so the factory named in JiBX_bindingList
 * must be available to the context.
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

public class ServiceReferences implements Serializable, IUnmarshallable, IMarshallable {
   
    /**
     * The raw element text, kept as one string and never split; null until it is set or read.
     */
    private String serviceReferences;
    
    public String getServiceReferences() {
    	return serviceReferences;
    }
    
    public void setServiceReferences(String serviceReferences) {
    	this.serviceReferences = serviceReferences;
    }
    
    /**
     * Factory method for instances of class(es):
     * <ul>
     * <li>ServiceReferences
     * </ul>
     */
    public static ServiceReferences JiBX_farelogix_ndc_newinstance_1_0
     (ServiceReferences a_instance,  UnmarshallingContext ctx) throws JiBXException {
  
        // A new object is made only when none is supplied, so reading can refill an existing
        // instance.
        if (a_instance == null) {
            return new ServiceReferences();
        }
        return a_instance;
    }
   
    /**
     * Unmarshaller for instances of class(es):
     * <ul>
     * <li>ServiceReferences
     * </ul>
     */
    public static ServiceReferences JiBX_farelogix_ndc_unmarshal_1_0
     (ServiceReferences a_instance,  UnmarshallingContext ctx) throws JiBXException {
  
        // set up to track containing object
        ctx.pushTrackedObject(a_instance);
        
        // unmarshal content
        a_instance.setServiceReferences(ctx.parseContentText());
        // Pairs with pushTrackedObject above; the pop keeps the context's object stack balanced
        // for the parent element.
        ctx.popObject();
        return a_instance;
    }
    
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // The key must equal the string in JiBX_getName and JiBX_className, or no unmarshaller is
        // found.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ServiceReferences").unmarshal(this, ctx);
    }
    
    public String JiBX_getName()
    {
        return "com.evtavan.farelogix.ndc.ServiceReferences";
    }
    
    /**
     * Marshaller for instances of class(es):
     * <ul>
     * <li>ServiceReferences
     * </ul>
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
 (ServiceReferences a_instance, MarshallingContext ctx) throws JiBXException {
  
        // The matching popObject must run after the content is written.
        ctx.pushObject(a_instance);
        
        // marshal content
        ctx.content(a_instance.getServiceReferences
 ());
        ctx.popObject();
    }
    
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Dispatches through the context by class name rather than calling the static marshaller.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.ServiceReferences").marshal(this, ctx);
    }
   
    /** JiBX class code (internal). */
    public static final String JiBX_bindingList = 
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ServiceReferences";
    }
}
