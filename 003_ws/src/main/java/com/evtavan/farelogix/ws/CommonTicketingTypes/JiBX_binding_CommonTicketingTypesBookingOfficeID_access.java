/*
 * Maps the BookingOfficeID element to and from a BookingOfficeID object, handling only the element
 * body and no attributes. Unmarshal creates or reuses the object, then runs start tag, body and
 * end tag in order, with the body read by a static method on BookingOfficeID. Marshal does the
 * same in reverse inside a push and pop of the factory's namespace table.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX access class for factory-based binding <b>JiBX_binding_CommonTicketingTypesFactory</b>.
 */

public class JiBX_binding_CommonTicketingTypesBookingOfficeID_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Returns whether the parser is on a BookingOfficeID start tag, leaving the position
        // unchanged.
        return ctx.isAt(null, "BookingOfficeID");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
    
        // create instance if not passed in
        if (obj == null) {
            // Builds a new target only when none was passed in.
            obj = BookingOfficeID.JiBX_binding_CommonTicketingTypes_newinstance_1_0
                (null, ctx);
        }
        
        // unmarshal contents
        BookingOfficeID instance = (BookingOfficeID)obj;
        // Fails with JiBXException if the current tag is not BookingOfficeID, so isPresent is the
        // way to check first.
        ctx.parsePastStartTag(null, "BookingOfficeID");
        instance = BookingOfficeID.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance, ctx);
        // Must run after the body is read, because it consumes the element's own end tag.
        ctx.parsePastCurrentEndTag(null, "BookingOfficeID");
        
        // return unmarshalled object
        return instance;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
    
        // Makes the factory's namespace table current for the writes below.
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
    
        // output start tag and content
        BookingOfficeID instance = (BookingOfficeID)obj;
        // Writes the start tag with namespace index 0; the body method then writes the element's
        // content.
        ctx.startTag(0, "BookingOfficeID");
        BookingOfficeID.JiBX_binding_CommonTicketingTypes_marshal_1_0(instance, ctx);
        
        // close start tag if still open, and output end tag
        ctx.endTag(0, "BookingOfficeID");
        // Restores the namespace state that was active before marshal was called.
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        // Returns true only for the exact BookingOfficeID class name, and throws
        // NullPointerException on a null argument.
        if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.BookingOfficeID"))
        { return false; }
        return true;
    }

}
