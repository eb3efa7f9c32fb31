/*
 * Converts BookingInstructions objects to a BookingInstructions XML element and back with JiBX,
 * and the two directions run in mirror order. marshal pushes the namespace set, writes the start
 * tag, the content through BookingInstructions' routine and the end tag, then pops the set.
 * unmarshal obtains an object, skips past the start tag, fills the object from the content and
 * consumes the end tag.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRViewRSBookingInstructions_access implements IUnmarshaller, IMarshaller {

    public JiBX_binding_PNRViewRSBookingInstructions_access() {
    }

    public final boolean isExtension(String mapping) {
        // Any mapping name other than the full BookingInstructions class name gives false.
        return mapping.equals("com.evtavan.farelogix.ws.PNRViewRS.BookingInstructions");
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Lets a caller test whether the next element is BookingInstructions before calling
        // unmarshal, whose tag parsing expects that element there.
        return ictx.isAt(null, "BookingInstructions");
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        BookingInstructions omobj = (BookingInstructions)obj;
        ctx.startTag(0, "BookingInstructions");
        BookingInstructions.JiBX_binding_PNRViewRS_marshal_1_0(omobj, ctx);
        ctx.endTag(0, "BookingInstructions");
        ictx.popNamespaces();
    }

    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        BookingInstructions obj = (BookingInstructions)old;
        // The newinstance call gets null here and returns the object that the rest of the method
        // fills.
        if(old == null) {
            obj = BookingInstructions.JiBX_binding_PNRViewRS_newinstance_1_0(obj, ctx);
        }
        ctx.parsePastStartTag(null, "BookingInstructions");
        obj = BookingInstructions.JiBX_binding_PNRViewRS_unmarshal_1_0(obj, ctx);
        ctx.parsePastCurrentEndTag(null, "BookingInstructions");
        return obj;
    }
}
