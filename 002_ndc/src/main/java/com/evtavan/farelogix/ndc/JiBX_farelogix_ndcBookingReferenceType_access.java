/*
 * Reads and writes a BookingReferenceType object as a BookingReference element using JiBX, with
 * attributes and nested content handled by separate static methods of that type. On input the
 * attribute reader runs while the start tag is current, then the parser enters the body for the
 * content reader, and the end tag is consumed last. On output the attributes go into the open
 * start tag before closeStartContent, and the children come before endTag, all inside a push and
 * pop of the factory's namespace table.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX Direct marshaller aid class - not to be used directly.
**/

public class JiBX_farelogix_ndcBookingReferenceType_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // True when the current start tag is BookingReference with no namespace; the parser does
        // not advance.
        return ictx.isAt(null, "BookingReference");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Creates an instance only when none is passed in; a caller-supplied object receives the
        // parsed values.
        if(obj == null) obj = com.evtavan.farelogix.ndc.
            BookingReferenceType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        BookingReferenceType inst = (BookingReferenceType)obj;
        // Advances to the start tag but stays on it, so that its attributes can be read next.
        ctx.parseToStartTag(null, "BookingReference");
        inst = com.evtavan.farelogix.ndc.
            BookingReferenceType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, ctx);
        // now start processing nested elements and nested text
        ctx.parsePastStartTag(null, "BookingReference");
        // Runs after the parser has entered the body, so it sees the child elements and text but
        // not the attributes.
        inst = com.evtavan.farelogix.ndc.
            BookingReferenceType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        // The element is finished only once its end tag is consumed, which leaves the parser after
        // BookingReference.
        ctx.parsePastCurrentEndTag(null, "BookingReference");
        return inst;
    }                                                                                        
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        BookingReferenceType inst = (BookingReferenceType)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // The tag is opened without being closed, because the attribute writer below must add to
        // it first.
        ctx.startTagNamespaces(0, "BookingReference", new int[] {3},
            new String[] {"ns1"});
        com.evtavan.farelogix.ndc.BookingReferenceType.
            JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
        // Ends the start tag; attributes cannot be written after this point, only children.
        ctx.closeStartContent();
        com.evtavan.farelogix.ndc.BookingReferenceType.
            JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "BookingReference");
        ictx.popNamespaces();
    }                                                             
                  
    
    public final boolean isExtension(String mapping) {
        // True only for this exact class name; passing null throws NullPointerException.
        if (!(mapping.equals("com.evtavan.farelogix.ndc.BookingReferenceType")))
            return false;
        return true;
    }
}
