/*
 * Binds a TicketIdentification object to an unqualified TicketIdentification element in both
 * directions for the JiBX runtime. Unmarshalling stops on the start tag to read attributes, then
 * descends into the content, then consumes the end tag. Marshalling mirrors this by opening the
 * tag, writing attributes, closing the start tag, writing content and ending the element. All
 * field-level reading and writing is delegated to static helpers on TicketIdentification.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesTicketIdentification_access implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_binding_CommonTicketingTypesTicketIdentification_access() {
        super();
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Checks whether the parser's current position is a TicketIdentification start tag.
        return ictx.isAt(null, "TicketIdentification");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        com.evtavan.farelogix.ws.CommonTicketingTypes.TicketIdentification inst;
        // Reuses a caller-supplied object when present. Otherwise it asks the bound class's
        // factory helper for a new one.
        if (obj == null) {
            inst = TicketIdentification.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
        } else {
            inst = (com.evtavan.farelogix.ws.CommonTicketingTypes.TicketIdentification)obj;
        }
        // The attribute helper needs the parser still on the start tag, so this order of steps
        // must not change: stop at the tag, read attributes, move past it, read content, consume
        // the end tag.
        ctx.parseToStartTag(null, "TicketIdentification");
        inst = TicketIdentification.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(inst, ctx);
        ctx.parsePastStartTag(null, "TicketIdentification");
        inst = TicketIdentification.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "TicketIdentification");
        return inst;
    }
    
    public final void marshal(Object o, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        com.evtavan.farelogix.ws.CommonTicketingTypes.TicketIdentification inst = (com.evtavan.farelogix.ws.CommonTicketingTypes.TicketIdentification)o;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Attributes are written before closeStartContent, because after that call the start tag
        // is closed and only content can follow.
        ctx.startTagAttributes(0, "TicketIdentification");
        TicketIdentification.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(inst, ctx);
        ctx.closeStartContent();
        TicketIdentification.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, ctx);
        ctx.endTag(0, "TicketIdentification");
        ictx.popNamespaces();
    }
    
    public final boolean isExtension(String uri) {
        if (uri.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketIdentification")) {
            return true;
        } else {
            return false;
        }
    }
}
