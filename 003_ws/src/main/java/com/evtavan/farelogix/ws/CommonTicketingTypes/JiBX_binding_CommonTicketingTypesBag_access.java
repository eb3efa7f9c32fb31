/*
 * Reads and writes the Bag element and its attributes as a Bag object, delegating the field work
 * to static JiBX methods on Bag. Unmarshal reads the attributes while the parser sits on the start
 * tag, then moves inside the element to read the body, then consumes the end tag. Marshal mirrors
 * this: it opens the start tag, writes the attributes, closes the tag, and writes the body. The
 * namespace table pushed at the start of marshal is popped after the end tag is written.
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

public class JiBX_binding_CommonTicketingTypesBag_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Only the local name "Bag" with no namespace matches, and the parser position is not
        // changed.
        return ctx.isAt(null, "Bag");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
    
        // create instance if not passed in
        if (obj == null) {
            // Creates a Bag only when the caller gave none, so an existing object can be reused as
            // the target.
            obj = Bag.JiBX_binding_CommonTicketingTypes_newinstance_1_0
                (null, ctx);
        }
        
        // unmarshal contents and attributes
        Bag instance = (Bag)obj;
        // Stops on the start tag itself, because the attributes are read from there before the
        // parser moves into the body.
        ctx.parseToStartTag(null, "Bag");
        instance = Bag.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(instance, ctx);
        ctx.parsePastStartTag(null, "Bag");
        // Uses the returned reference, because the body step may hand back a different instance
        // than the one passed in.
        instance = Bag.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "Bag");
        
        // return unmarshalled object
        return instance;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
    
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
    
        // output start tag, attributes, and content
        Bag instance = (Bag)obj;
        // The start tag stays open here so that the attributes written by the next call land
        // inside it.
        ctx.startTagAttributes(0, "Bag");
        Bag.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(instance, ctx);
        // Closes the start tag before the body is written; the end tag below then emits the
        // matching Bag close tag.
        ctx.closeStartContent();
        Bag.JiBX_binding_CommonTicketingTypes_marshal_1_0(instance, ctx);
        
        // close start tag if still open, and output end tag
        ctx.endTag(0, "Bag");
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        // The match is exact, not by prefix: the Bag class name gives true, but the
        // BaggageAllowance class name gives false.
        if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Bag"))
        { return false; }
        return true;
    }

}
