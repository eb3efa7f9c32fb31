/*
 * Maps a BookingReferences object to and from a BookingReferences element with no namespace
 * through JiBX, and the type's static methods supply the nested content. Unmarshal enters the
 * element, delegates the body and consumes the end tag, with no attribute step. Marshal pushes the
 * factory's namespace table, writes an already-closed start tag, delegates the children, then ends
 * the element and pops the table.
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

public class JiBX_farelogix_ndcBookingReferences_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Checks for a BookingReferences start tag with no namespace, without consuming input.
        return ictx.isAt(null, "BookingReferences");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // A missing target is created through the factory method, while a supplied one is filled
        // in place.
        if(obj == null) obj = com.evtavan.farelogix.ndc.
            BookingReferences.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        BookingReferences inst = (BookingReferences)obj;
        // This element has no attributes to read, so the parser moves straight past its start tag.
        ctx.parsePastStartTag(null, "BookingReferences");
        inst = com.evtavan.farelogix.ndc.
            BookingReferences.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        // The body reader must stop at this end tag; moving past it leaves the stream positioned
        // after the element.
        ctx.parsePastCurrentEndTag(null, "BookingReferences");
        return inst;
    }                                                                                        
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        BookingReferences inst = (BookingReferences)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTagNamespaces(0, "BookingReferences", new int[] {3},
            new String[] {"ns1"}).closeStartContent();
        com.evtavan.farelogix.ndc.BookingReferences.
            JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "BookingReferences");
        ictx.popNamespaces();
    }                                                             
                  
    
    public final boolean isExtension(String mapping) {
        // Returns true for the exact BookingReferences class name only; null throws
        // NullPointerException.
        if (!(mapping.equals("com.evtavan.farelogix.ndc.BookingReferences")))
            return false;
        return true;
    }
}
