/*
 * Maps a TicketImage object to and from an unqualified TicketImage element for the JiBX runtime.
 * Reading and writing both use two steps delegated to static helpers on TicketImage, one for the
 * element's attributes and one for its child content. This class places those steps inside the
 * element's tags and brackets marshalling with a namespace push and pop.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesTicketImage_access implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_binding_CommonTicketingTypesTicketImage_access() {
        super();
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TicketImage");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage inst;
        // Creates a TicketImage through the bound class's factory helper only when none is passed
        // in. A supplied object is filled in place and must be a TicketImage.
        if (obj == null) {
            inst = TicketImage.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
        } else {
            inst = (com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage)obj;
        }
        // The parser waits on the start tag so the attribute helper can read its attributes before
        // moving past it into the child content.
        ctx.parseToStartTag(null, "TicketImage");
        inst = TicketImage.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(inst, ctx);
        ctx.parsePastStartTag(null, "TicketImage");
        inst = TicketImage.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "TicketImage");
        return inst;
    }
    
    public final void marshal(Object o, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage inst = (com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage)o;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Attribute output must sit between opening the tag and closeStartContent. Writing
        // attributes after closing the start content would be too late.
        ctx.startTagAttributes(0, "TicketImage");
        TicketImage.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(inst, ctx);
        ctx.closeStartContent();
        TicketImage.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, ctx);
        ctx.endTag(0, "TicketImage");
        ictx.popNamespaces();
    }
    
    public final boolean isExtension(String uri) {
        // True only for the exact TicketImage class name string.
        if (uri.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage")) {
            return true;
        } else {
            return false;
        }
    }
}
