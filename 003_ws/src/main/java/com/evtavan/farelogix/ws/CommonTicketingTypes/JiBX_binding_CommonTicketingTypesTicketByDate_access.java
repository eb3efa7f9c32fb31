/*
 * Converts a TicketByDate object to and from an unqualified TicketByDate XML element through the
 * JiBX marshaller and unmarshaller interfaces. isPresent tests the current parse position,
 * unmarshal reads the element into an object, and marshal writes one out. In both directions the
 * work is split the same way. The bound class's static helpers handle attributes first and child
 * content second, while this class handles the enclosing tags and the namespace scope.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesTicketByDate_access implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_binding_CommonTicketingTypesTicketByDate_access() {
        super();
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TicketByDate");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        com.evtavan.farelogix.ws.CommonTicketingTypes.TicketByDate inst;
        // With no object supplied, a new TicketByDate comes from the bound class's factory helper.
        // Otherwise the given object is filled in place, and it must be a TicketByDate or the cast
        // below throws ClassCastException.
        if (obj == null) {
            inst = TicketByDate.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
        } else {
            inst = (com.evtavan.farelogix.ws.CommonTicketingTypes.TicketByDate)obj;
        }
        // Attributes can only be read while the parser sits on the start tag. So the parser stops
        // at the tag, the attribute helper runs, and only then does it move past the tag into the
        // child content.
        ctx.parseToStartTag(null, "TicketByDate");
        inst = TicketByDate.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(inst, ctx);
        ctx.parsePastStartTag(null, "TicketByDate");
        inst = TicketByDate.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "TicketByDate");
        return inst;
    }
    
    public final void marshal(Object o, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        com.evtavan.farelogix.ws.CommonTicketingTypes.TicketByDate inst = (com.evtavan.farelogix.ws.CommonTicketingTypes.TicketByDate)o;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Attribute output has to fall between opening the start tag and closeStartContent,
        // because once the tag is closed, further writes become element content.
        ctx.startTagAttributes(0, "TicketByDate");
        TicketByDate.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(inst, ctx);
        ctx.closeStartContent();
        TicketByDate.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, ctx);
        ctx.endTag(0, "TicketByDate");
        ictx.popNamespaces();
    }
    
    public final boolean isExtension(String uri) {
        if (uri.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketByDate")) {
            return true;
        } else {
            return false;
        }
    }
}
