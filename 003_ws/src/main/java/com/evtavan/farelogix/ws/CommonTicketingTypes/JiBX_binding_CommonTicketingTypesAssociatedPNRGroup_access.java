/*
 * Converts between the AssociatedPNRGroup XML element, which is read and written here without
 * attributes, and an AssociatedPNRGroup object. isPresent tests the parser position, and unmarshal
 * consumes the whole element while the class's static JiBX methods fill in its body. marshal wraps
 * those static methods in a start and end tag, using the factory's namespace table. isExtension
 * tells the runtime which mapped class this handler serves.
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

public class JiBX_binding_CommonTicketingTypesAssociatedPNRGroup_access implements IUnmarshaller, IMarshaller
{
    /**
     * Looks at the current start tag without advancing the parser, so a caller can test for the
     * element before committing to unmarshal.
     */
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "AssociatedPNRGroup");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
    
        // create instance if not passed in
        if (obj == null) {
            // A null obj means the caller supplied no target, so a fresh instance comes from the
            // class's own factory method; a non-null obj is filled in place.
            obj = AssociatedPNRGroup.JiBX_binding_CommonTicketingTypes_newinstance_1_0
                (null, ctx);
        }
        
        // unmarshal contents
        AssociatedPNRGroup instance = (AssociatedPNRGroup)obj;
        // Throws JiBXException unless the parser is at an AssociatedPNRGroup start tag, and leaves
        // the parser inside the element for the content step.
        ctx.parsePastStartTag(null, "AssociatedPNRGroup");
        instance = AssociatedPNRGroup.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "AssociatedPNRGroup");
        
        // return unmarshalled object
        return instance;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
    
        // Selects the namespace table keyed by the factory class; popNamespaces at the end
        // restores the previous one, so the two calls stay paired.
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
    
        // output start tag and content
        AssociatedPNRGroup instance = (AssociatedPNRGroup)obj;
        ctx.startTag(0, "AssociatedPNRGroup");
        AssociatedPNRGroup.JiBX_binding_CommonTicketingTypes_marshal_1_0(instance, ctx);
        
        // close start tag if still open, and output end tag
        ctx.endTag(0, "AssociatedPNRGroup");
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        // Matches the exact fully qualified name only, and a null argument throws
        // NullPointerException.
        if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.AssociatedPNRGroup"))
        { return false; }
        return true;
    }

}
