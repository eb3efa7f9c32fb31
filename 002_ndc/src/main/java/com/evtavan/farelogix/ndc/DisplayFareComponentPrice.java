/*
 * Represents an empty element with no fields, so both directions of the JiBX mapping do nothing
 * but push this object onto the context stack and pop it. The marshal and unmarshal instance
 * methods find their handler by the fully qualified class name, the same text JiBX_getName and
 * JiBX_className return.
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

public class DisplayFareComponentPrice implements Serializable, IUnmarshallable, IMarshallable {
    public DisplayFareComponentPrice() {}
    
    /**
     * Creates a new object only when none is supplied; a non-null instance is returned unchanged.
     */
    public static DisplayFareComponentPrice JiBX_farelogix_ndc_newinstance_1_0(DisplayFareComponentPrice instance, UnmarshallingContext ictx) throws JiBXException {
        // create instance (if not already set)
        if (instance == null) {
            instance = new DisplayFareComponentPrice();
        }
        
        // return the completed instance
        return instance;
    }
    
    /**
     * Consumes no content or attributes; the object is tracked only for the span between push and
     * pop.
     */
    public static DisplayFareComponentPrice JiBX_farelogix_ndc_unmarshal_1_0(DisplayFareComponentPrice instance, UnmarshallingContext ictx) throws JiBXException {
        // track the unmarshalled object
        ictx.pushTrackedObject(instance);
        
        // pop stack, returning completed object
        ictx.popObject();
        return instance;
    }
    
    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DisplayFareComponentPrice").unmarshal(this, ictx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.DisplayFareComponentPrice";
    }
    
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    /**
     * Writes nothing, leaving the output exactly as it was before the call.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(DisplayFareComponentPrice instance, MarshallingContext ctx) throws JiBXException {
        // push object onto stack
        ctx.pushObject(instance);
        
        ctx.popObject();
    }
    
    /**
     * Passes this object to the marshaller registered under the class name.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.DisplayFareComponentPrice").marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.DisplayFareComponentPrice";
    }
}
