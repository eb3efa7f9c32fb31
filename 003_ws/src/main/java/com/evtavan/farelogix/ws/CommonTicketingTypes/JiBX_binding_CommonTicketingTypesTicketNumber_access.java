/*
 * Converts between a TicketNumber object and an unqualified TicketNumber element, which carries
 * both attributes and child content, for the JiBX runtime. unmarshal and marshal each handle the
 * element's tags and call two static helpers on TicketNumber, one for the attributes and then one
 * for the content. Marshalling also pushes a namespace set first and pops it after the end tag.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesTicketNumber_access implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_binding_CommonTicketingTypesTicketNumber_access() {
        super();
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TicketNumber");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        com.evtavan.farelogix.ws.CommonTicketingTypes.TicketNumber inst;
        // With a null argument, a new TicketNumber is built by the factory helper. With a non-null
        // argument, the object is reused and must be a TicketNumber.
        if (obj == null) {
            inst = TicketNumber.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
        } else {
            inst = (com.evtavan.farelogix.ws.CommonTicketingTypes.TicketNumber)obj;
        }
        // Attributes are only readable while positioned on the start tag, so they are read here,
        // before the parser advances into the content.
        ctx.parseToStartTag(null, "TicketNumber");
        inst = TicketNumber.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(inst, ctx);
        ctx.parsePastStartTag(null, "TicketNumber");
        inst = TicketNumber.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "TicketNumber");
        return inst;
    }
    
    public final void marshal(Object o, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        com.evtavan.farelogix.ws.CommonTicketingTypes.TicketNumber inst = (com.evtavan.farelogix.ws.CommonTicketingTypes.TicketNumber)o;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // The start tag stays open for the attribute helper, and closeStartContent then ends it
        // before the content is written.
        ctx.startTagAttributes(0, "TicketNumber");
        TicketNumber.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(inst, ctx);
        ctx.closeStartContent();
        TicketNumber.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, ctx);
        ctx.endTag(0, "TicketNumber");
        // Must match the pushNamespaces call above so the namespace scope is restored after the
        // element.
        ictx.popNamespaces();
    }
    
    public final boolean isExtension(String uri) {
        // Matches only the exact TicketNumber class name.
        if (uri.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketNumber")) {
            return true;
        } else {
            return false;
        }
    }
}
