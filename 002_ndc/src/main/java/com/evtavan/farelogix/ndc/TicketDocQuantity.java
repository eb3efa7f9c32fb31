/*
 * Wraps one arbitrary-precision integer held as an element's text content. Its JiBX methods parse
 * that text into a BigInteger and write it back as decimal text. The instance marshal and
 * unmarshal methods look up the handler registered under this class's full name and delegate to
 * it.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class TicketDocQuantity implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Stays null until it is set or parsed; it is null after unmarshalling only if the trimmed
     * text was null.
     */
    private BigInteger ticketDocQuantity;

    // accessor for ticketDocQuantity field
    public BigInteger getTicketDocQuantity() {
        return this.ticketDocQuantity;
    }
    
    // mutator for ticketDocQuantity field
    public void setTicketDocQuantity(BigInteger ticketDocQuantity) {
        this.ticketDocQuantity = ticketDocQuantity;
    }
    
    public final static String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    /**
     * Reuses an existing instance if one is passed, otherwise it creates a new one.
     */
    public static com.evtavan.farelogix.ndc.TicketDocQuantity JiBX_farelogix_ndc_newinstance_1_0
     (com.evtavan.farelogix.ndc.TicketDocQuantity instance,
     org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        if (instance == null) {
            instance = new com.evtavan.farelogix.ndc.TicketDocQuantity();
        }
        
        return instance;
    }
    
    
    /**
     * Trimming first means surrounding whitespace is ignored: " 12\n" becomes "12" and parses as
     * 12. A null from trim leaves the field null. Text that is not a valid integer makes the
     * BigInteger constructor throw NumberFormatException.
     */
    public static com.evtavan.farelogix.ndc.TicketDocQuantity JiBX_farelogix_ndc_unmarshal_1_0
     (com.evtavan.farelogix.ndc.TicketDocQuantity instance,
     org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        ctx.pushTrackedObject(instance);
        String text = org.jibx.runtime.WhitespaceConversions.trim(ctx.parseContentText());
        instance.setTicketDocQuantity(text == null ? null : new BigInteger(text));
        ctx.popObject();
        
        return instance;
    }
    
    
    /**
     * Looks up the unmarshaller by this class's full name, which must match JiBX_getName.
     */
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext
     ctx) throws org.jibx.runtime.JiBXException
    {
        ctx.getUnmarshaller(
         "com.evtavan.farelogix.ndc.TicketDocQuantity").unmarshal(this, ctx);
    }
    
    public String JiBX_getName()
    {
        return "com.evtavan.farelogix.ndc.TicketDocQuantity";
    }
    
    /**
     * Writes the value in BigInteger's decimal form, so 12 becomes "12"; the field must be
     * non-null when this runs.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
     (com.evtavan.farelogix.ndc.TicketDocQuantity instance,
     org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        ctx.pushObject(instance);
        ctx.content(instance.getTicketDocQuantity().toString());
        ctx.popObject();
    }
    
    
    /**
     * Looks up the marshaller by the same full class name used for unmarshalling.
     */
    public void marshal(org.jibx.runtime.IMarshallingContext
     ctx) throws org.jibx.runtime.JiBXException
    {
        ctx.getMarshaller(
         "com.evtavan.farelogix.ndc.TicketDocQuantity").marshal(this, ctx);
    }
    
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.TicketDocQuantity";
    }
}
