/*
 * Reads and writes the Cancel element, attributes included, as a Cancel object. Unmarshal has
 * three ordered steps: it reads the attributes while on the start tag, reads the body after moving
 * past it, and consumes the end tag. Marshal likewise writes the attributes into an open start
 * tag, closes that tag, and then writes the body. Each pass is delegated to a separate static
 * method on Cancel, and the factory's namespace table is pushed before writing and popped after.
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

public class JiBX_binding_CommonTicketingTypesCancel_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Tests the element name at the current position without consuming it.
        return ctx.isAt(null, "Cancel");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
    
        // create instance if not passed in
        if (obj == null) {
            // Creates a Cancel only when none is passed in; a supplied object is filled in place.
            obj = Cancel.JiBX_binding_CommonTicketingTypes_newinstance_1_0
                (null, ctx);
        }
        
        // unmarshal contents and attributes
        Cancel instance = (Cancel)obj;
        // Stops on the start tag without passing it, because the attributes are readable only from
        // there.
        ctx.parseToStartTag(null, "Cancel");
        instance = Cancel.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(instance, ctx);
        // Runs only after the attribute step; calling it first would move the parser beyond the
        // attributes.
        ctx.parsePastStartTag(null, "Cancel");
        instance = Cancel.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance, ctx);
        // Consumes the Cancel close tag after the body has been read.
        ctx.parsePastCurrentEndTag(null, "Cancel");
        
        // return unmarshalled object
        return instance;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
    
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
    
        // output start tag, attributes, and content
        Cancel instance = (Cancel)obj;
        // Opens the start tag and leaves it open for the attribute writer that follows.
        ctx.startTagAttributes(0, "Cancel");
        Cancel.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(instance, ctx);
        // Closes the start tag, after which any output becomes content, so all attributes must be
        // written before this call.
        ctx.closeStartContent();
        Cancel.JiBX_binding_CommonTicketingTypes_marshal_1_0(instance, ctx);
        
        // close start tag if still open, and output end tag
        ctx.endTag(0, "Cancel");
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        // For example, the Cancel class name returns true and any other name returns false; null
        // throws NullPointerException.
        if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Cancel"))
        { return false; }
        return true;
    }

}
