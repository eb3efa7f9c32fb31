/*
 * Binds an XML element made of text alone to a bean holding that text in one string field. The
 * static unmarshal step fills the field from the element's text, and the static marshal step
 * writes it out again as content. The instance methods look up the handler registered under this
 * class's full name.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Remark implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * The text content of the element, stored whole; no length or format rules apply in this
     * class.
     */
    private String remark;
    
    
    /**
     * Binding factory list that the JiBX runtime reads to find this class's handlers.
     */
    public static final String JiBX_bindingList = "" +
        "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    
    public Remark() {
    }
    
    public String getRemark() {
        return remark;
    }
    
    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    /**
     * Reuses the object supplied by the context when it is non-null; otherwise it creates a new
     * one.
     */
    public static Remark JiBX_binding_CommonTicketingTypes_newinstance_1_0
     (Remark a_instance, UnmarshallingContext ctx) throws JiBXException {
        
        // if instance provided via unmarshalling navigation return it
        if (a_instance != null) {
            return a_instance;
        }
        
        // no instance provided, create using default constructor
        return new Remark();
    }

    /**
     * Sets the field from the element's text while the instance is tracked on the context stack,
     * then pops it so the stack is balanced.
     */
    public static Remark JiBX_binding_CommonTicketingTypes_unmarshal_1_0
     (Remark a_instance, UnmarshallingContext ctx) throws JiBXException {
        
        // track instance under construction during unmarshalling
        ctx.pushTrackedObject(a_instance);
        
        // navigate and process content and children
        a_instance.setRemark(ctx.parseContentText());
        ctx.popObject();
        return a_instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Remark").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Remark";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Remark";
    }
    
    /**
     * Writes the field as the element's text content, surrounded by a paired push and pop.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
     (Remark a_instance, MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(a_instance);
        
        // marshal content and children
        ctx.content(a_instance.getRemark());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Remark").marshal(this, ctx);
    }

}
