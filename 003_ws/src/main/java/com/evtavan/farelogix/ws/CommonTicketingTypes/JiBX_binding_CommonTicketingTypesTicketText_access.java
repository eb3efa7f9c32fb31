/*
 * Reads and writes a TicketText object as an unqualified TicketText element for the JiBX runtime.
 * The element has no attributes, so unmarshal moves straight past the start tag, lets the bound
 * class's static helper read the content, then consumes the end tag. marshal writes a full start
 * tag, the content via the matching helper, and the end tag, all inside a namespace push and pop.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesTicketText_access implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_binding_CommonTicketingTypesTicketText_access() {
        super();
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TicketText");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        com.evtavan.farelogix.ws.CommonTicketingTypes.TicketText inst;
        // A new TicketText comes from the factory helper when no object is given. Otherwise the
        // supplied object, which must be a TicketText, is filled in place.
        if (obj == null) {
            inst = TicketText.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
        } else {
            inst = (com.evtavan.farelogix.ws.CommonTicketingTypes.TicketText)obj;
        }
        ctx.parsePastStartTag(null, "TicketText");
        inst = TicketText.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "TicketText");
        return inst;
    }
    
    public final void marshal(Object o, IMarshallingContext ictx) throws JiBXException {
        // Paired with popNamespaces at the end of the method, this keeps the namespace scope
        // confined to this element.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        com.evtavan.farelogix.ws.CommonTicketingTypes.TicketText inst = (com.evtavan.farelogix.ws.CommonTicketingTypes.TicketText)o;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "TicketText");
        TicketText.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, ctx);
        ctx.endTag(0, "TicketText");
        ictx.popNamespaces();
    }
    
    public final boolean isExtension(String uri) {
        // Gives true only for the exact TicketText class name; every other string gives false.
        if (uri.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketText")) {
            return true;
        } else {
            return false;
        }
    }
}
