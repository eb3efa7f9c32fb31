/*
 * Stands for an element that carries no data: the class has no fields, so reading and writing it
 * only bracket the object on the JiBX context stack. Instance marshal and unmarshal calls reach
 * whichever handler the context has registered under the class name string.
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

public class DisplayFareComponentPenalty implements Serializable, IUnmarshallable, IMarshallable {
    public DisplayFareComponentPenalty() {}
    
    /**
     * Returns the passed instance when one is given, so a caller can reuse an object, and creates
     * a new one only for null.
     */
    public static DisplayFareComponentPenalty JiBX_farelogix_ndc_newinstance_1_0(DisplayFareComponentPenalty instance, UnmarshallingContext ictx) throws JiBXException {
        // create instance (if not already set)
        if (instance == null) {
            instance = new DisplayFareComponentPenalty();
        }
        
        // return the completed instance
        return instance;
    }
    
    /**
     * Reads nothing from the document; the tracked push and the pop are kept paired so the context
     * stack stays balanced.
     */
    public static DisplayFareComponentPenalty JiBX_farelogix_ndc_unmarshal_1_0(DisplayFareComponentPenalty instance, UnmarshallingContext ictx) throws JiBXException {
        // track the unmarshalled object
        ictx.pushTrackedObject(instance);
        
        // pop stack, returning completed object
        ictx.popObject();
        return instance;
    }
    
    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DisplayFareComponentPenalty").unmarshal(this, ictx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.DisplayFareComponentPenalty";
    }
    
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    /**
     * Emits no attributes or content between the push and the pop, so this method adds nothing to
     * the output.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(DisplayFareComponentPenalty instance, MarshallingContext ctx) throws JiBXException {
        // push object onto stack
        ctx.pushObject(instance);
        
        ctx.popObject();
    }
    
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.DisplayFareComponentPenalty").marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.DisplayFareComponentPenalty";
    }
}
