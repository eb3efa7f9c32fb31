/*
 * Binds a Title object to an unqualified Title element with no attributes, in both directions, for
 * the JiBX runtime. unmarshal steps past the start tag, reads the content with a static helper on
 * Title, and consumes the end tag. marshal writes the start tag, the content through the matching
 * helper and the end tag, with a namespace push before and a pop after.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesTitle_access implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_binding_CommonTicketingTypesTitle_access() {
        super();
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "Title");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        com.evtavan.farelogix.ws.CommonTicketingTypes.Title inst;
        // If no object is passed in, the bound class's factory helper supplies a new Title. A
        // passed-in object is reused and must be a Title.
        if (obj == null) {
            inst = Title.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
        } else {
            inst = (com.evtavan.farelogix.ws.CommonTicketingTypes.Title)obj;
        }
        ctx.parsePastStartTag(null, "Title");
        inst = Title.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "Title");
        return inst;
    }
    
    public final void marshal(Object o, IMarshallingContext ictx) throws JiBXException {
        // The pushNamespaces call here and the popNamespaces call at the end of the method must
        // stay paired.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        com.evtavan.farelogix.ws.CommonTicketingTypes.Title inst = (com.evtavan.farelogix.ws.CommonTicketingTypes.Title)o;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "Title");
        Title.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, ctx);
        ctx.endTag(0, "Title");
        ictx.popNamespaces();
    }
    
    public final boolean isExtension(String uri) {
        // Returns true only for the exact Title class name string.
        if (uri.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Title")) {
            return true;
        } else {
            return false;
        }
    }
}
