/*
 * Reads and writes the BaggageAllowance element as a BaggageAllowance object, with no attribute
 * pass. Unmarshal creates or reuses the target, steps past the start tag, lets the class's static
 * method read the body, and consumes the end tag. Marshal writes the start tag, lets the class
 * write the body, and closes the element, all under the factory's namespace table.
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

public class JiBX_binding_CommonTicketingTypesBaggageAllowance_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Tests for a BaggageAllowance start tag without consuming input.
        return ctx.isAt(null, "BaggageAllowance");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
    
        // create instance if not passed in
        if (obj == null) {
            // Only a null obj triggers creation through the class factory; a supplied object is
            // filled with the parsed content.
            obj = BaggageAllowance.JiBX_binding_CommonTicketingTypes_newinstance_1_0
                (null, ctx);
        }
        
        // unmarshal contents
        BaggageAllowance instance = (BaggageAllowance)obj;
        // Passes over the start tag directly; any attributes on it are not read by this handler.
        ctx.parsePastStartTag(null, "BaggageAllowance");
        instance = BaggageAllowance.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance, ctx);
        // Requires the parser to be at the BaggageAllowance end tag once the body is read, and
        // consumes it.
        ctx.parsePastCurrentEndTag(null, "BaggageAllowance");
        
        // return unmarshalled object
        return instance;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
    
        // The pushed table is keyed by the factory class name, and popNamespaces below undoes the
        // push once the element is complete.
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
    
        // output start tag and content
        BaggageAllowance instance = (BaggageAllowance)obj;
        // The 0 is the namespace index passed for the element, with the start tag written in a
        // single step because there are no attributes.
        ctx.startTag(0, "BaggageAllowance");
        BaggageAllowance.JiBX_binding_CommonTicketingTypes_marshal_1_0(instance, ctx);
        
        // close start tag if still open, and output end tag
        ctx.endTag(0, "BaggageAllowance");
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        // For example, "com.evtavan.farelogix.ws.CommonTicketingTypes.Bag" gives false here, since
        // only the full BaggageAllowance name matches.
        if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.BaggageAllowance"))
        { return false; }
        return true;
    }

}
