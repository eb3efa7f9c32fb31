package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

// JiBX binding object classes.

/**
 * Alternate ticketing date container type.
 */
public class AltTicketingDate implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * A java.sql.Date carries only the calendar day, which is what the Date element text holds.
     */
    private java.sql.Date date;
    /** JiBX used binding classes. */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

    /**
     * Constructor.
     */
    public AltTicketingDate() {
        super();
    }
    
    /**
     * Getter for property date.
     *
     * @return Value of property date.
     */
    public java.sql.Date getDate() {
        return date;
    }
    
    /**
     * Setter for property date.
     * 
     * @param date New value of property date.
     */
    public void setDate(java.sql.Date date) {
        this.date = date;
    }
    
    /**
     * newinstance_1_0 unmarshaller.
     * @param obj partial object, may be null.
     * @param ctx unmarshalling context.
     * @return object instance (may not match passed partial).
     * @throws JiBXException on error.
     */
    public static AltTicketingDate JiBX_binding_CommonTypes_newinstance_1_0(AltTicketingDate obj, UnmarshallingContext
        ctx) throws JiBXException {
        // Null means no existing object is being reused. Otherwise the passed partial is returned
        // and filled in place.
        if (obj == null) {
            obj = new AltTicketingDate();
        }
        return obj;
    }
    
    /**
     * unmarshal_1_0 unmarshaller.
     * @param obj object to be unmarshalled.
     * @param ctx unmarshalling context.
     * @return object instance (may not match passed object).
     * @throws JiBXException on error.
     */
    public static AltTicketingDate JiBX_binding_CommonTypes_unmarshal_1_0(AltTicketingDate obj, UnmarshallingContext
        ctx) throws JiBXException {
        // The push must be paired with the pop before return, or later objects would nest under
        // this one.
        ctx.pushTrackedObject(obj);
        
        // required Date element
        String text = WhitespaceConversions.trim(ctx.parseElementText(null, "Date"));
        // The text is trimmed first, so surrounding whitespace does not break date parsing. A null
        // text leaves the date null instead of being parsed. The two-argument parseElementText has
        // no default, so a missing Date element fails the read.
        obj.setDate(text == null ? null : Utility.deserializeSqlDate(text));
        ctx.popObject();
        return obj;
    }
    
    /**
     * Basic unmarshalling method.
     * @param ctx unmarshalling context.
     * @throws JiBXException on error.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // The binding name must match JiBX_getName and the factory's registration.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AltTicketingDate").unmarshal(this, ctx);
    }
    
    /**
     * Get name for JiBX binding.
     * @return JiBX binding name to use for marshal directive.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.AltTicketingDate";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.AltTicketingDate";
    }
    
    /**
     * marshal_1_0 marshaller.
     * @param obj object to be marshalled.
     * @param ctx marshalling context.
     * @throws JiBXException on error.
     */
    public static void JiBX_binding_CommonTypes_marshal_1_0(AltTicketingDate obj, MarshallingContext ctx)
        throws JiBXException {
        // The Date element is always written, in the same place the unmarshaller expects it.
        ctx.pushObject(obj);
        
        // required Date element
        ctx.element(0, "Date", org.jibx.runtime.Utility.serializeSqlDate(obj.getDate()));
        ctx.popObject();
    }
    
    /**
     * Basic marshalling method.
     * @param ctx marshalling context.
     * @throws JiBXException on error.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AltTicketingDate").marshal(this, ctx);
    }
}
